/*
 * Enforces two height limits on every player move, each one read from a YAML file under
 * plugins/KnockBackFFA. Falling below the Y in grenze.yml kills a living player, and falling below
 * the Y in grenze2.yml hands out the player's kit items once, tracked through interact.leben,
 * which join, quit and respawn clear. The kit chain follows respawn's order and items but fills
 * only the weapon slots, without the paper and diamond menu items.
 */
package listeners;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class setgrenze2 implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		double y = p.getLocation().getY();
		
		// Both files are loaded from disk on every move event; while grenze.yml does not exist the
		// method returns here, so the grenze2 check never runs either.
		File file = new File("plugins//KnockBackFFA//grenze.yml");
		if(!file.exists()){
			return;
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A missing Y key reads as 0.0, which puts the limit at height 0.
		if(y<cfg.getDouble("Y")){
			// Players who are already dead are skipped, so their health is not set again.
			if(!p.isDead()){
			p.setHealth(0.0);
			// Cancelling the move also holds the player at the position they moved from.
			e.setCancelled(true);
			}
		}
		File file1 = new File("plugins//KnockBackFFA//grenze2.yml");
		if(!file1.exists()){
			return;
		}

		YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
		// Example: with Y 60 in grenze2.yml and 30 in grenze.yml, a player falling from 70 gets
		// the kit at 59.9 and is killed below 30; both checks run in the same event, so a single
		// move can trigger both.
		if(y<cfg1.getDouble("Y")){
			// The player is added to interact.leben before the items are handed out, so later move
			// events below the line skip this block until respawn, join or quit removes them.
			if(!interact.leben.contains(p)){
				interact.leben.add(p);
				// Clearing and closing the inventory removes the lobby items, such as the paper
				// and diamond in slots 7 and 8.
				p.getInventory().clear();
				p.closeInventory();
				// The first match wins, in the same order as respawn: fisherman, bow, schnee,
				// eier, stick, speedy, ender, then the plain stick.
				if(interact.fisherman.contains(p)){
					p.getInventory().clear();
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);
					ItemStack dia2 = new ItemStack(Material.FISHING_ROD);
					ItemMeta diam2 = dia2.getItemMeta();
					diam2.setDisplayName("§cRod");
					dia2.setItemMeta(diam2);
					dia2 = respawn.setUnbreakable(dia2);
					p.getInventory().setItem(1, dia2);
				}else if(interact.bow.contains(p)){
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);
					ItemStack dia2 = new ItemStack(Material.BOW);
					ItemMeta diam2 = dia2.getItemMeta();
					diam2.setDisplayName("§cBow");
					dia2.setItemMeta(diam2);
					dia2 = respawn.setUnbreakable(dia2);
					p.getInventory().setItem(1, dia2);
					
					ItemStack dia23 = new ItemStack(Material.ARROW);
					ItemMeta diam23 = dia23.getItemMeta();
					diam23.setDisplayName("§cArrow");
					dia23.setItemMeta(diam23);
					dia23.setAmount(32);
					dia23 = respawn.setUnbreakable(dia23);
					p.getInventory().setItem(2, dia23);
				}else if(interact.schnee.contains(p)){
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);
					ItemStack dia2 = new ItemStack(Material.SNOW_BALL);
					ItemMeta diam2 = dia2.getItemMeta();
					diam2.setDisplayName("§cSchnee-Bälle");
					dia2.setItemMeta(diam2);
					dia2 = respawn.setUnbreakable(dia2);
					dia2.setAmount(64);
					p.getInventory().setItem(1, dia2);
				}else if(interact.eier.contains(p)){
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);
					ItemStack dia2 = new ItemStack(Material.EGG);
					ItemMeta diam2 = dia2.getItemMeta();
					diam2.setDisplayName("§cEier");
					dia2.setItemMeta(diam2);
					dia2 = respawn.setUnbreakable(dia2);
					dia2.setAmount(64);
					p.getInventory().setItem(1, dia2);
				}else if(interact.stick.contains(p)){
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					// Knockback 3 here, as in respawn's stick kit.
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
					p.getInventory().setItem(0, dia);
					ItemStack dia2 = new ItemStack(Material.FISHING_ROD);
					ItemMeta diam2 = dia2.getItemMeta();
					diam2.setDisplayName("§cRod");
					dia2.setItemMeta(diam2);
					dia2 = respawn.setUnbreakable(dia2);
					p.getInventory().setItem(1, dia2);
				}else if(interact.speedy.contains(p)){
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);
					ItemStack dia2 = new ItemStack(Material.POTION, 6, (short) 8194);
					ItemMeta diam2 = dia2.getItemMeta();
					diam2.setDisplayName("§cSpeed Potion");
					dia2.setItemMeta(diam2);
					dia2 = respawn.setUnbreakable(dia2);
					p.getInventory().setItem(1, dia2);
				}else if(interact.ender.contains(p)){
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);
					ItemStack dia2 = new ItemStack(Material.ENDER_PEARL);
					ItemMeta diam2 = dia2.getItemMeta();
					diam2.setDisplayName("§cEnderperlen");
					dia2.setItemMeta(diam2);
					dia2.setAmount(32);
					dia2 = respawn.setUnbreakable(dia2);
					p.getInventory().setItem(1, dia2);
				}else{	
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);
				}
			}
		}	
	}
}
