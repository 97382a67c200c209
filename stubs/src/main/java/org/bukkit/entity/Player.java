// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
	private final String name;
	/** Set by the server: op gives every permission; killer is the last attacker whose hit was not cancelled. */
	public boolean op;
	public Player killer;
	public int heldSlot;
	public Inventory window;
	private int level;
	private double health = 20;
	private boolean dead;
	private Scoreboard scoreboard;
	private final Inventory inventory = new Inventory(null, 36, "container.inventory");

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean hasPermission(String permission) {
		// Ignores the permission name and answers with op alone, whereas Bukkit checks the
		// player's actual permissions.
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Player getKiller() {
		return killer;
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 kills: the death event fires at once, then the inventory is dropped. */
	public void setHealth(double health) {
		// No range check here, whereas Bukkit throws IllegalArgumentException for health below
		// zero or above maximum.
		this.health = health;
		if (health > 0 || dead) {
			return;
		}
		dead = true;
		PlayerDeathEvent e = new PlayerDeathEvent(this, name + (killer == null ? " died" : " was slain by " + killer.getName()));
		Bukkit.getPluginManager().callEvent(e);
		if (e.getDeathMessage() != null) {
			System.out.println("[Death] " + e.getDeathMessage());
		}
		inventory.clear();
		killer = null;
	}

	public boolean isDead() {
		return dead;
	}

	/** Brings a dead player back alive at the given place. */
	public void respawn(Location at) {
		dead = false;
		health = 20;
		location = at;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(Inventory inventory) {
		window = inventory;
	}

	public void closeInventory() {
		window = null;
	}

	public Scoreboard getScoreboard() {
		// Null until setScoreboard is called, whereas Bukkit starts each player on the server's
		// main scoreboard.
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[Sound] " + name + " hears " + sound);
	}

	@Override
	public String toString() {
		return "Player " + name + " at " + location;
	}
}
