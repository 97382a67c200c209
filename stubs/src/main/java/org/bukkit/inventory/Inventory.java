// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final InventoryHolder holder;
	private final ItemStack[] items;
	private final String name;

	public Inventory(InventoryHolder holder, int size, String name) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.name = name;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
