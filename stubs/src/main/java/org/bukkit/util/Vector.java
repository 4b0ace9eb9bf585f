// Stand-in for Bukkit's vector.
package org.bukkit.util;

public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {this.x = x; this.y = y; this.z = z;}
	public double getX() {return x;}
	public double getZ() {return z;}
	/**
	 * Bukkit prints x,y,z unbracketed.
	 */
	public String toString() {return "(" + x + ", " + y + ", " + z + ")";}
}
