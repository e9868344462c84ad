// Stand-in for Bukkit's Vector: a mutable 3D vector.
package org.bukkit.util;

public class Vector {

	public double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector clone() { return new Vector(x, y, z); }

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }

	public Vector crossProduct(Vector o) {
		double cx = y * o.z - z * o.y, cy = z * o.x - x * o.z, cz = x * o.y - y * o.x;
		x = cx;
		y = cy;
		z = cz;
		return this;
	}

	public Vector rotateAroundNonUnitAxis(Vector axis, double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle), along = (x * axis.x + y * axis.y + z * axis.z) * (1 - cos);
		var cross = axis.clone().crossProduct(this);
		x = x * cos + cross.x * sin + axis.x * along;
		y = y * cos + cross.y * sin + axis.y * along;
		z = z * cos + cross.z * sin + axis.z * along;
		return this;
	}
}
