// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit.inventory.meta;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

public class ItemMeta {
	/** The tag that the meta is kept in, as on the item. */
	public final NBTTagCompound tag;

	public ItemMeta(NBTTagCompound tag) {
		this.tag = tag;
	}

	public String getDisplayName() {
		return tag.getCompound("display").getString("Name");
	}

	public void setDisplayName(String name) {
		NBTTagCompound display = tag.getCompound("display");
		display.setString("Name", name);
		tag.set("display", display);
	}
}
