/*
 * Handles respawn by clearing dropped items in all worlds, sending the player back to the lobby
 * and rebuilding a hotbar from the kit collection that contains them. The if/else chain checks
 * interact.fisherman, bow, schnee, eier, stick, speedy and ender in that order, so a player listed
 * in several collections gets only the first match, and a player in none gets the plain stick.
 * setUnbreakable is shared with join and setgrenze2, and every weapon built here passes through it
 * after its name is set and before any enchantment is added.
 */
package listeners;

import methoden.Locations;
import methoden.utils;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class respawn implements Listener{
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		Player p = e.getPlayer();
		// As in join and quit, every dropped Item in every loaded world is removed, not just the
		// respawning player's.
		for(World welt : Bukkit.getWorlds()){
			for(Entity entity : welt.getEntities()){
				if(entity instanceof Item){
					entity.remove();
				}
			}
			}
		p.teleport(Locations.getLocation("lobby"));
		// Leaving interact.leben lets setgrenze2 give the kit again once the player next falls
		// past its boundary.
		interact.leben.remove(p);
		if(interact.fisherman.contains(p)){
			// Only this branch clears the inventory first; the other branches overwrite just the
			// slots they fill, so anything in other slots stays.
			p.getInventory().clear();
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().setItem(0, dia);
			ItemStack dia2 = new ItemStack(Material.FISHING_ROD);
			ItemMeta diam2 = dia2.getItemMeta();
			diam2.setDisplayName("§cRod");
			dia2.setItemMeta(diam2);
			dia2 = setUnbreakable(dia2);
			p.getInventory().setItem(1, dia2);
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}else if(interact.bow.contains(p)){
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().setItem(0, dia);
			ItemStack dia2 = new ItemStack(Material.BOW);
			ItemMeta diam2 = dia2.getItemMeta();
			diam2.setDisplayName("§cBow");
			dia2.setItemMeta(diam2);
			dia2 = setUnbreakable(dia2);
			p.getInventory().setItem(1, dia2);
			
			ItemStack dia23 = new ItemStack(Material.ARROW);
			ItemMeta diam23 = dia23.getItemMeta();
			diam23.setDisplayName("§cArrow");
			dia23.setItemMeta(diam23);
			// The amount is set before setUnbreakable copies the stack, and asNMSCopy carries the
			// count over, so the 32 survives.
			dia23.setAmount(32);
			dia23 = setUnbreakable(dia23);
			p.getInventory().setItem(2, dia23);
			
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}else if(interact.schnee.contains(p)){
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().setItem(0, dia);
			ItemStack dia2 = new ItemStack(Material.SNOW_BALL);
			ItemMeta diam2 = dia2.getItemMeta();
			diam2.setDisplayName("§cSchnee-Bälle");
			dia2.setItemMeta(diam2);
			dia2 = setUnbreakable(dia2);
			// Here the amount is set on the returned copy instead, which gives the same 64.
			dia2.setAmount(64);
			p.getInventory().setItem(1, dia2);
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}else if(interact.eier.contains(p)){
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().setItem(0, dia);
			ItemStack dia2 = new ItemStack(Material.EGG);
			ItemMeta diam2 = dia2.getItemMeta();
			diam2.setDisplayName("§cEier");
			dia2.setItemMeta(diam2);
			dia2 = setUnbreakable(dia2);
			dia2.setAmount(64);
			p.getInventory().setItem(1, dia2);
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}else if(interact.stick.contains(p)){
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			// The items match the fisherman kit, but the stick carries Knockback 3 instead of 2.
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
			p.getInventory().setItem(0, dia);
			ItemStack dia2 = new ItemStack(Material.FISHING_ROD);
			ItemMeta diam2 = dia2.getItemMeta();
			diam2.setDisplayName("§cRod");
			dia2.setItemMeta(diam2);
			dia2 = setUnbreakable(dia2);
			p.getInventory().setItem(1, dia2);
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}else if(interact.speedy.contains(p)){
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().setItem(0, dia);
			// Six speed potions (data value 8194).
			ItemStack dia2 = new ItemStack(Material.POTION, 6, (short) 8194);
			ItemMeta diam2 = dia2.getItemMeta();
			diam2.setDisplayName("§cSpeed Potion");
			dia2.setItemMeta(diam2);
			dia2 = setUnbreakable(dia2);
			p.getInventory().setItem(1, dia2);
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}else if(interact.ender.contains(p)){
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().setItem(0, dia);
			// Ender pearls go into slot 1 as a stack of 32, with the count set before the copy, as
			// with the bow kit's arrows.
			ItemStack dia2 = new ItemStack(Material.ENDER_PEARL);
			ItemMeta diam2 = dia2.getItemMeta();
			diam2.setDisplayName("§cEnderperlen");
			dia2.setItemMeta(diam2);
			dia2.setAmount(32);
			dia2 = setUnbreakable(dia2);
			p.getInventory().setItem(1, dia2);
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}else{
			ItemStack dia = new ItemStack(Material.STICK);
			ItemMeta diam = dia.getItemMeta();
			diam.setDisplayName("§cStick");
			dia.setItemMeta(diam);
			dia = setUnbreakable(dia);
			dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().setItem(0, dia);
			p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0, "§cTodesnachrichten[EIN/AUS]"));
			p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0, "§e§aKit Auswahl!"));
		}
	}
	/**
	 * Returns a new stack whose NBT tag is the existing one, with Unbreakable=true added, so the
	 * display name set before this call stays. Tied to the v1_8_R3 server classes.
	 */
	public static ItemStack setUnbreakable(ItemStack item){
		// asNMSCopy works on a server-side copy, so the stack passed in is left unmodified.
		net.minecraft.server.v1_8_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
		// Reusing an existing tag keeps the display name and anything else stored in it; a stack
		// without a tag gets a fresh compound.
		NBTTagCompound tag = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
		tag.setBoolean("Unbreakable", true);
		stack.setTag(tag);
		// asCraftMirror wraps the server stack directly, so callers must use this return value;
		// later changes to the original argument are not reflected in it.
		return CraftItemStack.asCraftMirror(stack);
	}
}
