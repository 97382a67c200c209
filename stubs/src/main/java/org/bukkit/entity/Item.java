// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

/** An item entity lying on the ground. */
public class Item extends Entity {

	public Item(Location location) {
		this.location = location;
		location.getWorld().entities.add(this);
	}

	@Override
	public String toString() {
		return "Item at " + location;
	}
}
