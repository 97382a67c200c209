// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short durability;
	/** The item's NBT tag: display name, enchantments and Unbreakable; null while it holds none. */
	public NBTTagCompound tag;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	/** A copy of the item's meta; air has none. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : new ItemMeta(tag == null ? new NBTTagCompound() : tag.copy());
	}

	public boolean setItemMeta(ItemMeta meta) {
		tag = meta.tag.copy();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		if (tag == null) {
			tag = new NBTTagCompound();
		}
		NBTTagCompound ench = tag.getCompound("ench");
		ench.setInt(enchantment.name(), level);
		tag.set("ench", ench);
	}

	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + " x" + amount + (tag == null ? "" : " " + tag);
	}
}
