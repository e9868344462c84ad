// Stand-in for Bukkit's Location: a point in a world.
package org.bukkit;

import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

	final World world;
	double x, y, z;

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

	public Location add(Vector v) { return add(v.x, v.y, v.z); }
	public Location clone() { return new Location(world, x, y, z); }
	public double getY() { return y; }
	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public World getWorld() { return world; }
	public Vector toVector() { return new Vector(x, y, z); }
	/**
	 * Writes no yaw or pitch, which Bukkit's Location also serializes.
	 */
	public Map<String, Object> serialize() { return Map.of("world", world.name, "x", x, "y", y, "z", z); }

	public static Location deserialize(Map<String, Object> map) {
		// Needs Double values; Bukkit also accepts other numbers.
		return new Location(Bukkit.getWorld((String) map.get("world")), (double) map.get("x"), (double) map.get("y"), (double) map.get("z"));
	}
}
