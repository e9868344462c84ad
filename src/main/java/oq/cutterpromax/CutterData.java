/*
 * Precomputes a stonecutter block's raised center and an upright half-circle of points of radius
 * 0.5 around it, lined up with the block's facing, for bounding-box hit tests.
 */
package oq.cutterpromax;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.data.Directional;
import org.bukkit.util.Vector;

public class CutterData {
	
	/**
	 * Center of the block, slightly raised
	 */
	public final Location middle;
	public final List<Location> hitPoints;

	public CutterData(Block block) {
		
		middle = block.getLocation().add(0.5, 0.55, 0.5);
		
		var hitPoints = new ArrayList<Location>();
		hitPoints.add(middle);
		Vector direction =  ((Directional) block.getBlockData()).getFacing().getDirection().normalize();
		// Horizontal axis across the facing; a quarter turn about it stands the flat circle
		// upright along the facing.
		Vector cross = direction.clone().crossProduct(new Vector( 0, 1, 0)).normalize();
		
		double delta = (2.0 * Math.PI) / 32;
		double alpha = 0.0;
		
		// upper half of a circle around the middle, standing along the facing direction
		while(alpha < 2.0 * Math.PI) {
			
			Vector vector = new Vector(Math.cos(alpha), 0, Math.sin(alpha)).multiply(0.5);
			vector.rotateAroundNonUnitAxis(cross, Math.PI / 2);
			Location hitPoint = middle.clone().add(vector);
			// Only points level with or above the center are kept, which gives the upper half.
			if(hitPoint.getY() >= middle.getY())
				hitPoints.add(hitPoint);
			alpha += delta;
		}

		this.hitPoints = hitPoints;
	}
}
