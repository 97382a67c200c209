// Stand-in for the Minecraft server (CraftBukkit 1.8.8), not the real one: it loads the plug-ins in
// plugins/, hands events and commands on to them and plays the world's part as console lines say
// (see README.md).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

public class Main {
	private static final Map<String, Player> players = new HashMap<>();
	private static final List<JavaPlugin> plugins = new ArrayList<>();
	private static final World world = new World("world");

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Bukkit.worlds.put(world.getName(), world);
		File folder = new File("plugins");
		folder.mkdirs();
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		// Plug-ins load in file-name order, whereas CraftBukkit orders them by their depend and
		// softdepend entries.
		Arrays.sort(jars);
		for (File jar : jars) {
			try {
				load(jar);
			} catch (Exception e) {
				System.out.println("[Error] Could not load " + jar);
				e.printStackTrace(System.out);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.trim().isEmpty()) {
				try {
					run(line.trim().split("\\s+"));
				} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
					System.out.println("[Server] " + e);
				}
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		System.out.println("[Server] Stopped");
	}

	/** Reads plugin.yml, creates the main class with the commands it names and enables it. */
	@SuppressWarnings("unchecked")
	private static void load(File jar) throws Exception {
		Map<String, Object> yml;
		try (JarFile file = new JarFile(jar)) {
			yml = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		if (commands != null) {
			commands.forEach((name, c) -> plugin.commands.put(name.toLowerCase(),
					new PluginCommand(name, c == null || c.get("usage") == null ? "/<command>" : c.get("usage").toString())));
		}
		// onEnable follows construction directly, with no onLoad call first as CraftBukkit makes.
		plugin.onEnable();
		plugins.add(plugin);
		System.out.println("[Server] Enabled " + yml.get("name") + " " + yml.get("version") + " with "
				+ Bukkit.getPluginManager().handlers.size() + " event handlers");
	}

	private static void run(String[] w) {
		if (w[0].startsWith("/")) {
			command(new ConsoleCommandSender(), w);
		} else if (w.length > 1 && w[1].startsWith("/")) {
			command(online(w[0]), Arrays.copyOfRange(w, 1, w.length));
		} else if (w[0].equals("item")) {
			new Item(world.getSpawnLocation());
			System.out.println("[Server] An item lies at " + world.getSpawnLocation());
		} else if (w[0].equals("world")) {
			for (World x : Bukkit.getWorlds()) {
				System.out.println("[World] " + x.getName() + ": " + x.getEntities().size() + " entities");
				for (Entity e : x.getEntities()) {
					System.out.println("  " + e);
				}
			}
		} else if (w[0].equals("join")) {
			Player p = players.computeIfAbsent(w[1], name -> new Player(name, world.getSpawnLocation()));
			if (Bukkit.online.put(p.getName(), p) != null) {
				throw new IllegalArgumentException(p.getName() + " is online already");
			}
			PlayerJoinEvent e = Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game"));
			if (e.getJoinMessage() != null) {
				System.out.println("[Join] " + e.getJoinMessage());
			}
		} else if (w[0].equals("op")) {
			// Only sets a field for this run; CraftBukkit also writes the operator to ops.json.
			players.computeIfAbsent(w[1], name -> new Player(name, world.getSpawnLocation())).op = true;
			System.out.println("[Server] Made " + w[1] + " a server operator");
		} else {
			player(w[0], online(w[1]), w);
		}
	}

	private static void player(String line, Player p, String[] w) {
		switch (line) {
		case "quit":
			PlayerQuitEvent e = Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game"));
			p.closeInventory();
			Bukkit.online.remove(p.getName());
			if (e.getQuitMessage() != null) {
				System.out.println("[Quit] " + e.getQuitMessage());
			}
			break;
		case "move":
			double to = Double.parseDouble(w[2]);
			// Walks one block of height at a time and fires a PlayerMoveEvent before each step; a
			// cancelled event leaves the player where they stand, while CraftBukkit fires the
			// event for movement packets and on cancel sends the player back to the event's from
			// location.
			while (!p.isDead() && p.getLocation().getY() != to) {
				Location next = p.getLocation();
				next.setY(next.getY() > to ? Math.max(to, next.getY() - 1) : Math.min(to, next.getY() + 1));
				if (Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p)).isCancelled()) {
					System.out.println("[Event] PlayerMoveEvent cancelled");
					break;
				}
				p.teleport(next);
			}
			System.out.println("[Server] " + p);
			break;
		case "hold":
			p.heldSlot = Integer.parseInt(w[2]);
			break;
		case "right":
		case "left":
			fire(new PlayerInteractEvent(p, line.equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR));
			break;
		case "click":
			if (p.window == null) {
				throw new IllegalArgumentException(p.getName() + " has no window open");
			}
			int raw = Integer.parseInt(w[2]), size = p.window.getSize();
			// Raw slots past the window are the player's inventory: its 27 upper slots, then the hotbar.
			ItemStack item = raw < 0 ? null : raw < size ? p.window.getItem(raw) : p.getInventory().getItem(raw - size < 27 ? raw - size + 9 : raw - size - 27);
			fire(new InventoryClickEvent(p, p.window, raw, item));
			break;
		case "hit":
			damage(p, new EntityDamageByEntityEvent(p, DamageCause.ENTITY_ATTACK, 1), online(w[2]));
			break;
		case "fall":
			damage(p, new EntityDamageEvent(p, DamageCause.FALL, 4), null);
			break;
		case "die":
			p.setHealth(0);
			break;
		case "respawn":
			if (!p.isDead()) {
				throw new IllegalArgumentException(p.getName() + " is not dead");
			}
			// The player is already at the world spawn when PlayerRespawnEvent fires, while
			// CraftBukkit fires the event first and then places the player at its respawn
			// location, so here the event cannot choose where the player appears.
			p.respawn(world.getSpawnLocation());
			Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(p));
			System.out.println("[Server] " + p.getName() + " respawned");
			break;
		case "drop":
			fire(new PlayerDropItemEvent(p));
			break;
		case "pickup":
			fire(new PlayerPickupItemEvent(p));
			break;
		case "hunger":
			fire(new FoodLevelChangeEvent());
			break;
		case "inv":
			System.out.println("[Inv] " + p.getName() + ":");
			print("  slot ", p.getInventory());
			System.out.println("  window: " + (p.window == null ? "none" : p.window.getName() + " (" + p.window.getSize() + " slots)"));
			if (p.window != null) {
				print("  window slot ", p.window);
			}
			System.out.println("  " + p + ", level " + p.getLevel() + ", health " + p.getHealth() + (p.isDead() ? ", dead" : ""));
			break;
		case "board":
			Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			System.out.println("[Board] " + p.getName() + ": " + (o == null ? "no sidebar" : o.getDisplayName()));
			if (o != null) {
				o.scores.entrySet().stream().sorted((a, b) -> b.getValue().getScore() - a.getValue().getScore())
						.forEach(s -> System.out.println("  " + s.getValue().getScore() + " " + s.getKey()));
			}
			break;
		default:
			throw new IllegalArgumentException("unknown console line " + line);
		}
	}

	private static Player online(String name) {
		Player p = Bukkit.online.get(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** Runs a command through its executor; false prints its usage. */
	private static void command(CommandSender sender, String[] w) {
		String label = w[0].substring(1);
		PluginCommand command = null;
		for (JavaPlugin plugin : plugins) {
			command = command == null ? plugin.getCommand(label) : command;
		}
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.execute(sender, label, Arrays.copyOfRange(w, 1, w.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", label));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
		}
	}

	private static <T extends Event> T fire(T event) {
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("[Event] " + event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
		return event;
	}

	/** A damage event; unless it is cancelled, the attacker (if any) becomes the killer and the damage is taken. */
	private static void damage(Player p, EntityDamageEvent event, Player attacker) {
		if (!fire(event).isCancelled()) {
			p.killer = attacker == null ? p.killer : attacker;
			p.setHealth(Math.max(0, p.getHealth() - event.getDamage()));
		}
	}

	private static void print(String prefix, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				System.out.println(prefix + i + ": " + inventory.getItem(i));
			}
		}
	}
}
