// Stand-in for the Bukkit 1.8.8 API, not the real one: only what the plug-in calls.
package org.bukkit;

public class Location implements Cloneable {
	private final World world;
	private final double x, z;
	/**
	 * Only y is settable; Bukkit's Location also sets x, z, yaw and pitch.
	 */
	private double y;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public String toString() {
		return (world == null ? "no world" : world.getName()) + " " + x + " " + y + " " + z + " (yaw " + yaw + ", pitch " + pitch + ")";
	}
}
