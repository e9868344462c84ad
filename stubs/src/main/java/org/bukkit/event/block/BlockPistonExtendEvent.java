// Stand-in for Bukkit's BlockPistonExtendEvent.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public record BlockPistonExtendEvent(List<Block> getBlocks) {}
