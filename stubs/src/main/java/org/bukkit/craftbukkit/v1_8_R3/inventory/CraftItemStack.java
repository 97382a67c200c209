// Stand-in for the CraftBukkit v1_8_R3 server classes, not the real ones: only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

/** A Bukkit item over a server item's tag. */
public class CraftItemStack extends ItemStack {

	private CraftItemStack(net.minecraft.server.v1_8_R3.ItemStack item) {
		super(item.type, item.count, (short) item.damage);
		tag = item.tag;
	}

	public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
		net.minecraft.server.v1_8_R3.ItemStack copy = new net.minecraft.server.v1_8_R3.ItemStack(original.getType(), original.getAmount(), original.getDurability());
		copy.setTag(original.tag == null ? null : original.tag.copy());
		return copy;
	}

	public static CraftItemStack asCraftMirror(net.minecraft.server.v1_8_R3.ItemStack original) {
		return new CraftItemStack(original);
	}
}
