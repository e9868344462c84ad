// Stand-in for Bukkit's BoundingBox: an axis-aligned box.
package org.bukkit.util;

public record BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

	public boolean contains(Vector v) {
		return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ;
	}

	public boolean overlaps(BoundingBox o) {
		return minX < o.maxX && o.minX < maxX && minY < o.maxY && o.minY < maxY && minZ < o.maxZ && o.minZ < maxZ;
	}
}
