// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Entity {
	protected Location location;

	public Location getLocation() {
		return location.clone();
	}

	public void remove() {
		location.getWorld().entities.remove(this);
	}
}
