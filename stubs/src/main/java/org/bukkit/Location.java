// Stand-in for a Bukkit location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() { return new Location(world, x, y, z); }

	public World getWorld() { return world; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public Block getBlock() { return world.getBlockAt(this); }

	/**
	 * Bukkit prints Location{world=…,x=…,…}, while this prints the name, then x y z.
	 */
	@Override
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
