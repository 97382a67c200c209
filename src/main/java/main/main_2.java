/*
 * Starts the plug-in: when the server enables it, ten listener objects are registered under this
 * plugin's own instance, and the setgrenze and stats commands get fresh executors that the plugin
 * keeps no reference to.
 */
package main;

import listeners.damage;
import listeners.death;
import listeners.drop;
import listeners.food;
import listeners.interact;
import listeners.join;
import listeners.pickup;
import listeners.quit;
import listeners.respawn;
import listeners.setgrenze2;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import commands.setgrenze;
import commands.stats;

/**
 * The plug-in's main class: registers the listeners and the executors of the two commands.
 */
public class main_2 extends JavaPlugin {

	/** The chat prefix that the plug-in's messages start with. */
	public static String pr = "§cKnockBackFFA §8┃ §7";

	@Override
	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new damage(), this);
		pm.registerEvents(new death(), this);
		pm.registerEvents(new drop(), this);
		pm.registerEvents(new food(), this);
		pm.registerEvents(new interact(), this);
		pm.registerEvents(new join(), this);
		pm.registerEvents(new pickup(), this);
		pm.registerEvents(new quit(), this);
		pm.registerEvents(new respawn(), this);
		pm.registerEvents(new setgrenze2(), this);
		// getCommand gives null for a name that plugin.yml does not declare, so both names must be
		// listed there, or onEnable ends in a NullPointerException.
		getCommand("setgrenze").setExecutor(new setgrenze());
		getCommand("stats").setExecutor(new stats());
	}
}
