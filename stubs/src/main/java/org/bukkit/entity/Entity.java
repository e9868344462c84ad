// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.util.BoundingBox;

public interface Entity {

	BoundingBox getBoundingBox();
}
