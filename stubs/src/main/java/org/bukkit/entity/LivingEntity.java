// Stand-in for Bukkit's LivingEntity: a mob with 20 health and a 0.6 x 1.8 x 0.6 box standing at its feet.
package org.bukkit.entity;

import org.bukkit.util.BoundingBox;

public class LivingEntity implements Entity {

	public final double x, y, z;
	public double health = 20;

	public LivingEntity(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BoundingBox getBoundingBox() { return new BoundingBox(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
	/**
	 * No hit cooldown here, unlike Bukkit.
	 */
	public void damage(double amount) { health = Math.max(0, health - amount); }
}
