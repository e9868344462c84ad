// Stand-in for a Minecraft block: a position in the world with a type and a facing.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;

public class Block {

	final World world;
	final int x, y, z;
	public Material type = Material.AIR;
	public BlockFace facing = BlockFace.NORTH;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() { return new Location(world, x, y, z); }
	public BlockData getBlockData() { return (Directional) () -> facing; }
	public Material getType() { return type; }
	public Block getRelative(int dx, int dy, int dz) { return world.getBlockAt(x + dx, y + dy, z + dz); }
}
