/*
 * Resets each joining player into the lobby: it builds their kills and deaths sidebar, zeroes
 * their level, wipes their inventory, deletes every dropped item in every loaded world, teleports
 * them to the stored "lobby" location and hands out the starting hotbar. Removing the player from
 * interact.leben lets the lower boundary in setgrenze2 give them a kit again on their next fall.
 */
package listeners;

import main.main_2;

import methoden.Locations;
import methoden.Stats2;
import methoden.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class join implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		setBoard(p);
		p.setLevel(0);
		p.getInventory().clear();
		// Every Item entity in every loaded world is removed, not only the ones near the joining
		// player.
		for(World welt : Bukkit.getWorlds()){
			for(Entity entity : welt.getEntities()){
				if(entity instanceof Item){
					entity.remove();
				}
			}
			}
		p.teleport(Locations.getLocation("lobby"));
		interact.leben.remove(p);
		ItemStack dia = new ItemStack(Material.STICK);
		ItemMeta diam = dia.getItemMeta();
		diam.setDisplayName("§cStick");
		dia.setItemMeta(diam);
		// setUnbreakable returns a new stack, so the enchantment is added to that one.
		dia = respawn.setUnbreakable(dia);
		dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
		p.getInventory().setItem(0, dia);
		// Slots 0, 7 and 8 use the same layout that respawn hands out, but here slot 0 is the only
		// weapon.
		p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
		p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		e.setJoinMessage(main_2.pr+"§r"+p.getDisplayName()+"§7 ist dem Spiel beigetreten!");
	}
	public static void setBoard(Player p){
		try{
			ScoreboardManager m = Bukkit.getScoreboardManager();
		     Scoreboard board = m.getNewScoreboard();
			Objective obj = board.registerNewObjective("bbb", "ccc");
			obj.setDisplayName("§cKnockBackFFA");
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);


					// Dividing as double means zero deaths gives Infinity (5/0) or NaN (0/0), and
					// the replace calls below show either one as 0; 3 kills and 2 deaths show as
					// 1.5.
					int deaths = Stats2.getDeaths(p.getName());
					int kills = Stats2.getKills(p.getName());
					String kd = String.valueOf((double)kills/deaths);
					
					// Higher scores sit higher in the sidebar, so the values 11 down to 3 fix the
					// row order; the spacer names made only of colour codes differ from each
					// other, so each one stays its own row.
					obj.getScore("§a§b§c  ").setScore(11);
					obj.getScore("   §7Deine Kills:").setScore(10);
					obj.getScore("   §a§c"+Stats2.getKills(p.getName())).setScore(9);
					obj.getScore("§c").setScore(8);
					obj.getScore("   §7Deine Tode:").setScore(7);
					obj.getScore("   §e§c"+Stats2.getDeaths(p.getName())).setScore(6);
					obj.getScore("§a").setScore(5);
					obj.getScore("   §7Deine KD/r:").setScore(4);
					obj.getScore("   §c"+kd.replace("Infinity", "0").replace("NaN", "0")).setScore(3);
					// The board is applied last, so an exception anywhere above leaves the
					// player's previous scoreboard in place, and the empty catch simply ends the
					// method.
					p.setScoreboard(board);
		}catch(Exception e){
		}
	}
}
