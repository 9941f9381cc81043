// Stand-in for Bukkit's BukkitRunnable: a task run by the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public long nextRun, period;

	// A delay of 0 runs on the next tick
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		nextRun = Bukkit.getServer().currentTick + Math.max(delay, 1);
		Bukkit.getServer().tasks.add(this);
	}

	public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

	public void cancel() { Bukkit.getServer().tasks.remove(this); }
}
