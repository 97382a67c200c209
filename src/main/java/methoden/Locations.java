package methoden;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class Locations {

	/**
	 * The location stored under the given name in Locations.yml (keys Welt, X, Y, Z, Yaw, Pitch).
	 */
	public static Location getLocation(String name) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins//KnockBackFFA//Locations.yml"));
		return new Location(Bukkit.getWorld(cfg.getString(name + ".Welt")), cfg.getDouble(name + ".X"), cfg.getDouble(name + ".Y"),
				cfg.getDouble(name + ".Z"), (float) cfg.getDouble(name + ".Yaw"), (float) cfg.getDouble(name + ".Pitch"));
	}
}
