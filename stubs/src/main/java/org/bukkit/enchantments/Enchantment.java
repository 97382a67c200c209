// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK
}
