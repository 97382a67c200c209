// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final Location spawn;
	/** The entities other than players, such as items on the ground. */
	public final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0.5, 100, 0.5, 0, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<>(entities);
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getLocation().getWorld() == this) {
				all.add(p);
			}
		}
		return all;
	}
}
