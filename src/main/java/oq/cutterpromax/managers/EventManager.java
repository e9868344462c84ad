/*
 * Keeps the cutter list in step with placed and piston-moved stonecutters, re-registering each one
 * so its hit points match its new spot and facing.
 */
package oq.cutterpromax.managers;

import java.util.Collection;

import oq.cutterpromax.CutterData;
import oq.cutterpromax.StonecutterProMax;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EventManager implements Listener {

	StonecutterProMax pl;

	public EventManager(StonecutterProMax pl) {

		this.pl = pl;
	}

	public void handleBlock(Block block) {

		// only stonecutters are tracked
		if(block.getType() != Material.STONECUTTER)
			return;
		// Drops any entry for this block first, so handling it again replaces the entry rather
		// than duplicating it.
		pl.cutterManager.cutterList.removeIf(data -> data.middle.getBlock().equals(block));
		pl.cutterManager.cutterList.add(new CutterData(block));
	}

	public void handleBlocks(Collection<Block> blocks) {
		
		for(Block block : blocks) {
			// Each moved block is given at its old position; the 3x3x3 box around it includes the
			// spot one block away where it now sits.
			for(int x = -1; x <= 1; x++) {
				for(int y = -1; y <= 1; y++) {
					for(int z = -1; z <= 1; z++) {
						handleBlock(block.getRelative(x, y, z));
					}
				}
			}
		}
	}

	@EventHandler
	public void blockPlaceEvent(BlockPlaceEvent e) {
		
		handleBlock(e.getBlock());
	}
	
	@EventHandler
	public void blockPistonExtendEvent(BlockPistonExtendEvent e) {

		// Delayed five ticks so the moved blocks have settled before they are read; old positions
		// left empty are pruned by the tick task's validity check.
		new BukkitRunnable() {
			@Override
			public void run() {

				handleBlocks(e.getBlocks());
			}
		}.runTaskLater(pl, 5);
	}

	@EventHandler
	public void blockPistonRetractEvent(BlockPistonRetractEvent e) {

		new BukkitRunnable() {
			@Override
			public void run() {

				handleBlocks(e.getBlocks());
			}
		}.runTaskLater(pl, 5);
	}
}
