package methoden;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class utils {

	/**
	 * An item stack of the given material, amount and data value, with the given display name.
	 */
	public static ItemStack createItem(Material material, int amount, int data, String displayName) {
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		item.setItemMeta(meta);
		return item;
	}
}
