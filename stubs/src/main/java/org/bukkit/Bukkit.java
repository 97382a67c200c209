// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	/** The server's worlds and online players, kept by the stand-in server. */
	public static final Map<String, World> worlds = new LinkedHashMap<>();
	public static final Map<String, Player> online = new LinkedHashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

	public static List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	/**
	 * Prints one [Broadcast] line and returns the online count; Bukkit sends the message to each
	 * permitted player's chat instead.
	 */
	public static int broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
		return online.size();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}
}
