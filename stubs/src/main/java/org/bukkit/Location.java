// Stand-in for a place in the world: every player stands at one spot facing +X.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	public Vector getDirection() {return new Vector(1, 0, 0);}
}
