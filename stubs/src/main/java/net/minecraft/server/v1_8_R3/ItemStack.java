// Stand-in for the CraftBukkit v1_8_R3 server classes, not the real ones: only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Material;

public class ItemStack {
	public final Material type;
	public final int count;
	public final int damage;
	public NBTTagCompound tag;

	public ItemStack(Material type, int count, int damage) {
		this.type = type;
		this.count = count;
		this.damage = damage;
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	/** Replaces the whole tag. */
	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
