// Stand-in for the CraftBukkit v1_8_R3 server classes, not the real ones: only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, Object> map = new LinkedHashMap<>();

	public void setBoolean(String key, boolean value) {
		map.put(key, value);
	}

	public void setInt(String key, int value) {
		map.put(key, value);
	}

	public void setString(String key, String value) {
		map.put(key, value);
	}

	public void set(String key, NBTTagCompound value) {
		map.put(key, value);
	}

	public String getString(String key) {
		Object value = map.get(key);
		return value instanceof String ? (String) value : null;
	}

	/** The compound under the key, or a new empty one that is not stored. */
	public NBTTagCompound getCompound(String key) {
		Object value = map.get(key);
		return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
	}

	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			copy.map.put(e.getKey(), e.getValue() instanceof NBTTagCompound ? ((NBTTagCompound) e.getValue()).copy() : e.getValue());
		}
		return copy;
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
