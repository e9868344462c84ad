// Stand-in for a Minecraft world of blocks (air where unset) and mobs.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.BoundingBox;

public class World {

	public final String name;
	public final List<LivingEntity> mobs = new ArrayList<>();
	final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name) { this.name = name; }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	/**
	 * Only prints the particle and its position to standard output, ignoring count, spread and
	 * speed; Bukkit sends the particles to nearby players.
	 */
	public void spawnParticle(Particle particle, Location location, int count, double dx, double dy, double dz, double speed) {
		System.out.println("particle " + particle + " " + location.x + " " + location.y + " " + location.z);
	}

	public Collection<Entity> getNearbyEntities(Location at, double dx, double dy, double dz, Predicate<Entity> filter) {
		var box = new BoundingBox(at.x - dx, at.y - dy, at.z - dz, at.x + dx, at.y + dy, at.z + dz);
		return mobs.stream().filter(mob -> mob.getBoundingBox().overlaps(box) && filter.test(mob)).collect(Collectors.<Entity>toList());
	}
}
