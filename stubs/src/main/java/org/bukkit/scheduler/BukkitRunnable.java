// Stand-in for Bukkit's BukkitRunnable, with the server's tick scheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public static final List<BukkitRunnable> tasks = new ArrayList<>();
	long wait, period;
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) { schedule(delay, Math.max(period, 1)); }
	public void runTaskLater(JavaPlugin plugin, long delay) { schedule(delay, 0); }

	/**
	 * Scheduling the same runnable twice adds it again; Bukkit's BukkitRunnable throws
	 * IllegalStateException.
	 */
	void schedule(long delay, long period) {
		wait = Math.max(delay, 1);
		this.period = period;
		tasks.add(this);
	}

	public static void tick() {
		for(var task : new ArrayList<>(tasks)) {
			if(--task.wait > 0)
				continue;
			task.run();
			if(task.period == 0)
				tasks.remove(task);
			else
				task.wait = task.period;
		}
	}
}
