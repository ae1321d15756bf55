// Stand-in for the Bukkit API's BukkitRunnable: a task on the stand-in's scheduler.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask tarea;

	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return runTaskTimer(plugin, delay, 0);
	}

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		tarea = Bukkit.getScheduler().programar(this, delay, period);
		return tarea;
	}

	public void cancel() {
		// Unscheduled: NullPointerException here, IllegalStateException in Bukkit.
		tarea.cancel();
	}
}
