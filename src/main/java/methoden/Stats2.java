/*
 * Keeps each player's kill and death counts in a YAML file, under the name followed by ".Kills" or
 * ".Deaths". The file and its loaded config are static, shared by every method. Each change
 * updates the in-memory config and then rewrites the whole file.
 */
package methoden;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Stats2 {
	
	public static File file = new File("plugins//KnockBackFFA//Stats.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveCfg() {
	try {
	  cfg.save(file);
	} catch (IOException e) {
	  e.printStackTrace();
	  }
	}
	
	public static void setKills(String name, int amount) {
		cfg.set(name + ".Kills", amount);
		saveCfg();
	}
	
	public static void addKills(String name, int amount) {
		// A missing entry reads as 0, so adding 3 for a new name stores 3.
		cfg.set(name + ".Kills", getKills(name) + amount);
		saveCfg();
	}

	public static void removeKills(String name, int amount) {
		// No lower bound is applied: 1 minus 3 stores -2.
		cfg.set(name + ".Kills", getKills(name) - amount);
		saveCfg();
	}
	
	public static Integer getKills(String name) {
		return cfg.getInt(name + ".Kills");
	}
	
	public static void setDeaths(String name, int amount) {
		cfg.set(name + ".Deaths", amount);
		saveCfg();
	}
	
	public static void addDeaths(String name, int amount) {
		cfg.set(name + ".Deaths", getDeaths(name) + amount);
		saveCfg();
	}

	public static void removeDeaths(String name, int amount) {
		cfg.set(name + ".Deaths", getDeaths(name) - amount);
		saveCfg();
	}
	
	public static Integer getDeaths(String name) {
		return cfg.getInt(name + ".Deaths");
	}

}
