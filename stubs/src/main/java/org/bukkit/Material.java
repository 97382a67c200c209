// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit;

public enum Material {
	AIR, ARROW, BOW, DIAMOND, EGG, ENDER_PEARL, FISHING_ROD, INK_SACK, PAPER, POTION, SIGN, SNOW_BALL, STAINED_GLASS_PANE, STICK
}
