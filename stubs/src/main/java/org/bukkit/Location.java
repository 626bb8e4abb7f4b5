// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	private final double x, y, z;
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld() {
		// Always gives the server's one world, while a Bukkit Location returns the world it was
		// made with.
		return Bukkit.getServer().getWorld();
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getZ() {
		return z;
	}
}
