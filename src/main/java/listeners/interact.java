/*
 * Lets a player pick a kit from a chest menu and equips the chosen items. onInteract reacts to
 * right-clicks with held items: paper toggles the player's entry in tod, and a diamond builds the
 * menu, marking each kit as available or locked from the player's kill count in Stats2. onClick
 * recognises that menu by its title and null holder, cancels every click in it, and reads the
 * clicked item's display name to choose a kit. Choosing a kit moves the player into that kit's
 * static list, fills the hotbar, and closes the menu. The lists are public and static, so other
 * classes can read them.
 */
package listeners;

import java.util.ArrayList;

import main.main_2;

import methoden.Stats2;
import methoden.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class interact implements Listener {

	/**
	 * One static list per kit. A kit branch in onClick takes the player out of the other six lists
	 * and adds them to its own.
	 */
	public static ArrayList<Player> fisherman = new ArrayList<Player>();
	public static ArrayList<Player> bow = new ArrayList<Player>();
	public static ArrayList<Player> schnee = new ArrayList<Player>();
	public static ArrayList<Player> eier = new ArrayList<Player>();
	public static ArrayList<Player> stick = new ArrayList<Player>();
	public static ArrayList<Player> speedy = new ArrayList<Player>();
	public static ArrayList<Player> ender = new ArrayList<Player>();

	/**
	 * Paper right-clicks toggle players in and out of this list; being in it matches the "no more
	 * death messages" reply.
	 */
	public static ArrayList<Player> tod = new ArrayList<Player>();
	public static ArrayList<Player> leben = new ArrayList<Player>();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Paper and diamond are checked separately, and only right-clicks on air or a block count.
		// Left-clicks do nothing.
		if (p.getItemInHand().getType() == Material.PAPER) {
			if ((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				if (tod.contains(p)) {
					tod.remove(p);
					p.sendMessage(main_2.pr + "§cDu siehst nun wieder Todesnachrichten!");
				} else {
					tod.add(p);
					p.sendMessage(main_2.pr + "§cDu siehst nun keine Todesnachrichten mehr!");
				}
			}
		}
		if (p.getItemInHand().getType() == Material.DIAMOND) {
			if ((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				// Builds a new 27-slot (3 × 9) menu on every diamond click. The null holder and
				// this exact title are what onClick tests for, so both sides must change together.
				Inventory inv = Bukkit.createInventory(null, 3 * 9, "§cKitauswahl");
				// Filler panes sit in slots 1, 9, 10 and 19. Signs sit in slots 0 and 18. Together
				// they frame the status and icon columns.
				inv.setItem(1, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0x0F, "§0"));
				inv.setItem(9, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0x0F, "§0"));
				inv.setItem(10, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0x0F, "§0"));
				inv.setItem(19, utils.createItem(Material.STAINED_GLASS_PANE, 1, 0x0F, "§0"));
				inv.setItem(0, utils.createItem(Material.SIGN, 1, 0, "§cKit freigeschaltet:"));
				inv.setItem((9 * 2), utils.createItem(Material.SIGN, 1, 0, "§cKit freigeschaltet:"));
				// Kit icons fill slots 11 to 17. Each kit's status dye sits nine slots above and
				// nine below its icon. For example, Bow's icon is in 12, so its dyes are in 3 and
				// 21.
				inv.setItem(11, utils.createItem(Material.FISHING_ROD, 1, 0x00, "§bFisherman §8| §c80 Kills"));
				inv.setItem(12, utils.createItem(Material.BOW, 1, 0x00, "§bBow §8| §c150 Kills"));
				inv.setItem(13, utils.createItem(Material.SNOW_BALL, 1, 0x00, "§bSchneemann §8| §c300 Kills"));
				inv.setItem(14, utils.createItem(Material.EGG, 1, 0x00, "§bEiermann §8| §c450 Kills"));
				inv.setItem(15, utils.createItem(Material.STICK, 1, 0x00, "§bStick §8| §c600 Kills"));
				inv.setItem(16, utils.createItem(Material.POTION, 1, 0x00, "§bSpeedy §8| §c800 Kills"));
				inv.setItem(17, utils.createItem(Material.ENDER_PEARL, 1, 0x00, "§bEndermann §8| §c1000 Kills"));
				// Each kit is locked while kills are below its threshold. Kills are fetched again
				// for each of the seven checks. With 300 kills, the first three kits unlock (300
				// is not below 80, 150 or 300), and Eiermann stays locked because 300 < 450.
				if (Stats2.getKills(p.getName()) < 80) {
					// Locked dyes use data value 0x01 and the name that onClick answers with "not
					// unlocked".
					inv.setItem(2, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
					inv.setItem((9 * 2) + 2, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
				} else {
					// Unlocked dyes use data value 10. Their names differ only in the colour code
					// placed before "§aKit Verfügbar!": none for Fisherman, §c for Bow, §e for
					// Schneemann, §d for Eiermann, §5 for Stick, §2 for Speedy and §3 for
					// Endermann. onClick matches these prefixes to pick a kit, so a prefix here
					// must match its branch there.
					inv.setItem(2, utils.createItem(Material.INK_SACK, 1, 10, "§aKit Verfügbar!"));
					inv.setItem((9 * 2) + 2, utils.createItem(Material.INK_SACK, 1, 10, "§aKit Verfügbar!"));
				}
				if (Stats2.getKills(p.getName()) < 150) {
					inv.setItem(3, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
					inv.setItem((9 * 2) + 3, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
				} else {
					inv.setItem(3, utils.createItem(Material.INK_SACK, 1, 10, "§c§aKit Verfügbar!"));
					inv.setItem((9 * 2) + 3, utils.createItem(Material.INK_SACK, 1, 10, "§c§aKit Verfügbar!"));
				}
				if (Stats2.getKills(p.getName()) < 300) {
					inv.setItem(4, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
					inv.setItem((9 * 2) + 4, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
				} else {
					inv.setItem(4, utils.createItem(Material.INK_SACK, 1, 10, "§e§aKit Verfügbar!"));
					inv.setItem((9 * 2) + 4, utils.createItem(Material.INK_SACK, 1, 10, "§e§aKit Verfügbar!"));
				}
				if (Stats2.getKills(p.getName()) < 450) {
					inv.setItem(5, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
					inv.setItem((9 * 2) + 5, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
				} else {
					inv.setItem(5, utils.createItem(Material.INK_SACK, 1, 10, "§d§aKit Verfügbar!"));
					inv.setItem((9 * 2) + 5, utils.createItem(Material.INK_SACK, 1, 10, "§d§aKit Verfügbar!"));
				}
				if (Stats2.getKills(p.getName()) < 600) {
					inv.setItem(6, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
					inv.setItem((9 * 2) + 6, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
				} else {
					inv.setItem(6, utils.createItem(Material.INK_SACK, 1, 10, "§5§aKit Verfügbar!"));
					inv.setItem((9 * 2) + 6, utils.createItem(Material.INK_SACK, 1, 10, "§5§aKit Verfügbar!"));
				}
				if (Stats2.getKills(p.getName()) < 800) {
					inv.setItem(7, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
					inv.setItem((9 * 2) + 7, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
				} else {
					inv.setItem(7, utils.createItem(Material.INK_SACK, 1, 10, "§2§aKit Verfügbar!"));
					inv.setItem((9 * 2) + 7, utils.createItem(Material.INK_SACK, 1, 10, "§2§aKit Verfügbar!"));
				}
				if (Stats2.getKills(p.getName()) < 1000) {
					inv.setItem(8, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
					inv.setItem((9 * 2) + 8, utils.createItem(Material.INK_SACK, 1, 0x01, "§cKit nicht Verfügbar!"));
				} else {
					inv.setItem(8, utils.createItem(Material.INK_SACK, 1, 10, "§3§aKit Verfügbar!"));
					inv.setItem((9 * 2) + 8, utils.createItem(Material.INK_SACK, 1, 10, "§3§aKit Verfügbar!"));
				}
				p.openInventory(inv);
			}
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Casts the clicker to Player without checking its type.
		Player p = (Player) e.getWhoClicked();
		// Only inventories with this title and no holder are handled; all other inventory clicks
		// pass through untouched.
		if (!e.getInventory().getName().equalsIgnoreCase("§cKitauswahl") || e.getInventory().getHolder() != null) {
			return;
		}
		// Cancelling before the slot check blocks every click while the menu is open. This
		// includes clicks in the player's own inventory and outside the window, so no item can be
		// moved.
		e.setCancelled(true);
		// Raw slots below 0 lie outside the window, and slots at or above 27 belong to the
		// player's inventory. Only the menu's own slots go on to the name checks.
		if (e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()) {
			return;
		}
		try {
			// Icons, signs and panes carry none of the status strings. Clicking them therefore
			// matches no branch and leaves the menu open.
			ItemStack is = e.getCurrentItem();
			if (is != null) {
				// A locked dye closes the menu and tells the player the kit is not unlocked yet.
				if (is.getItemMeta().getDisplayName().contains("§cKit nicht Verfügbar!")) {
					p.closeInventory();
					p.sendMessage(main_2.pr + "§cDu hast dieses Kit noch nicht freigeschaltet!");
				}
				// Fisherman kit: stick in slot 0, rod in slot 1, plus the paper and diamond.
				if (is.getItemMeta().getDisplayName().equals("§aKit Verfügbar!")) {
					if (bow.contains(p)) bow.remove(p);
					if (schnee.contains(p)) schnee.remove(p);
					if (eier.contains(p)) eier.remove(p);
					if (stick.contains(p)) stick.remove(p);
					if (speedy.contains(p)) speedy.remove(p);
					if (ender.contains(p)) ender.remove(p);
					if (!fisherman.contains(p)) fisherman.add(p);
					// Only this branch clears the inventory before filling it. The other branches
					// overwrite their own slots together with slots 7 and 8.
					p.getInventory().clear();

					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					// setUnbreakable returns the stack that is used from here on, so the result is
					// assigned back to dia before the enchantment is added.
					dia = respawn.setUnbreakable(dia);
					// addUnsafeEnchantment applies knockback without Bukkit's item-type and level
					// checks. Level 2 is the default stick across the kits.
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);

					dia = new ItemStack(Material.FISHING_ROD);
					diam = dia.getItemMeta();
					diam.setDisplayName("§cRod");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					p.getInventory().setItem(1, dia);
				
					// Slots 7 and 8 restore the paper and the diamond, so onInteract's
					// death-message toggle and this menu stay reachable after every kit choice.
					p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0x00, "§cTodesnachrichten[EIN/AUS]"));
				
					p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0x00, "§e§aKit Auswahl!"));
					p.closeInventory();
				}
				// Bow kit: stick in slot 0, bow in slot 1, 32 arrows in slot 2.
				if (is.getItemMeta().getDisplayName().contains("§c§aKit Verfügbar!")) {
					if (schnee.contains(p)) schnee.remove(p);
					if (eier.contains(p)) eier.remove(p);
					if (stick.contains(p)) stick.remove(p);
					if (speedy.contains(p)) speedy.remove(p);
					if (ender.contains(p)) ender.remove(p);
					if (fisherman.contains(p)) fisherman.remove(p);
					bow.add(p);
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();

					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);

					dia = new ItemStack(Material.BOW);
					diam = dia.getItemMeta();
					diam.setDisplayName("§cBow");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					p.getInventory().setItem(1, dia);

					dia = new ItemStack(Material.ARROW);
					diam = dia.getItemMeta();
					diam.setDisplayName("§cArrow");
					dia.setItemMeta(diam);
					// The amount is set on dia before the stack passes through setUnbreakable.
					dia.setAmount(32);
					dia = respawn.setUnbreakable(dia);
					p.getInventory().setItem(2, dia);
				
				
					p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0x00, "§cTodesnachrichten[EIN/AUS]"));
					p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0x00, "§e§aKit Auswahl!"));
					p.closeInventory();
				}
				// Schneemann kit: stick plus a stack of 64 snowballs in slot 1.
				if (is.getItemMeta().getDisplayName().contains("§e§aKit Verfügbar!")) {
					if (bow.contains(p)) bow.remove(p);
					if (fisherman.contains(p)) fisherman.remove(p);
					if (eier.contains(p)) eier.remove(p);
					if (stick.contains(p)) stick.remove(p);
					if (speedy.contains(p)) speedy.remove(p);
					if (ender.contains(p)) ender.remove(p);
					schnee.add(p);
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();

					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);

					dia = new ItemStack(Material.SNOW_BALL);
					diam = dia.getItemMeta();
					diam.setDisplayName("§cSchnee-Bälle");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					// Here the amount is set after setUnbreakable, on the stack it returned.
					dia.setAmount(64);
					p.getInventory().setItem(1, dia);
				
				
					p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0x00, "§cTodesnachrichten[EIN/AUS]"));
					p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0x00, "§e§aKit Auswahl!"));
					p.closeInventory();
				}
				// Eiermann kit: stick plus 64 eggs in slot 1.
				if (is.getItemMeta().getDisplayName().contains("§d§aKit Verfügbar!")) {
					if (bow.contains(p)) bow.remove(p);
					if (fisherman.contains(p)) fisherman.remove(p);
					if (schnee.contains(p)) schnee.remove(p);
					if (stick.contains(p)) stick.remove(p);
					if (speedy.contains(p)) speedy.remove(p);
					if (ender.contains(p)) ender.remove(p);
					eier.add(p);
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();

					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);

					dia = new ItemStack(Material.EGG);
					diam = dia.getItemMeta();
					diam.setDisplayName("§cEier");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.setAmount(64);
					p.getInventory().setItem(1, dia);
				
					p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0x00, "§cTodesnachrichten[EIN/AUS]"));
				
					p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0x00, "§e§aKit Auswahl!"));
					p.closeInventory();
				}
				// Stick kit: only the stick, with knockback 3 instead of the usual 2. Slot 1 is
				// left as it was.
				if (is.getItemMeta().getDisplayName().contains("§5§aKit Verfügbar!")) {
					if (bow.contains(p)) bow.remove(p);
					if (fisherman.contains(p)) fisherman.remove(p);
					if (eier.contains(p)) eier.remove(p);
					if (schnee.contains(p)) schnee.remove(p);
					if (speedy.contains(p)) speedy.remove(p);
					if (ender.contains(p)) ender.remove(p);
					stick.add(p);
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
					p.getInventory().setItem(0, dia);
				

					p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0x00, "§cTodesnachrichten[EIN/AUS]"));
				
					p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0x00, "§e§aKit Auswahl!"));
					p.closeInventory();
				}
				// Speedy kit: stick plus potions in slot 1.
				if (is.getItemMeta().getDisplayName().contains("§2§aKit Verfügbar!")) {
					if (bow.contains(p)) bow.remove(p);
					if (fisherman.contains(p)) fisherman.remove(p);
					if (eier.contains(p)) eier.remove(p);
					if (stick.contains(p)) stick.remove(p);
					if (schnee.contains(p)) schnee.remove(p);
					if (ender.contains(p)) ender.remove(p);
					speedy.add(p);
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();

					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);

					// The amount of 6 comes from the constructor; data value 8194 is the speed
					// potion.
					dia = new ItemStack(Material.POTION, 6, (short) 8194);
					diam = dia.getItemMeta();
					diam.setDisplayName("§cSpeed Potion");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					p.getInventory().setItem(1, dia);
				
				
					p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0x00, "§cTodesnachrichten[EIN/AUS]"));
				
					p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0x00, "§e§aKit Auswahl!"));
					p.closeInventory();
				}
				// Endermann kit: stick plus 32 ender pearls in slot 1.
				if (is.getItemMeta().getDisplayName().contains("§3§aKit Verfügbar!")) {
					if (bow.contains(p)) bow.remove(p);
					if (fisherman.contains(p)) fisherman.remove(p);
					if (eier.contains(p)) eier.remove(p);
					if (stick.contains(p)) stick.remove(p);
					if (speedy.contains(p)) speedy.remove(p);
					if (schnee.contains(p)) schnee.remove(p);
					ender.add(p);
					ItemStack dia = new ItemStack(Material.STICK);
					ItemMeta diam = dia.getItemMeta();
					diam.setDisplayName("§cStick");
					dia.setItemMeta(diam);
					dia = respawn.setUnbreakable(dia);
					dia.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					p.getInventory().setItem(0, dia);

					dia = new ItemStack(Material.ENDER_PEARL);
					diam = dia.getItemMeta();
					diam.setDisplayName("§cEnderperlen");
					dia.setItemMeta(diam);
					dia.setAmount(32);
					dia = respawn.setUnbreakable(dia);
					p.getInventory().setItem(1, dia);
				

					p.getInventory().setItem(7, utils.createItem(Material.PAPER, 1, 0x00, "§cTodesnachrichten[EIN/AUS]"));
				
					p.getInventory().setItem(8, utils.createItem(Material.DIAMOND, 1, 0x00, "§e§aKit Auswahl!"));
					p.closeInventory();
				}
			}
		} catch (Exception e1) {
		}
	}
}
