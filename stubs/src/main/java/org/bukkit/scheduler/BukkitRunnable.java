// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long wait, period;
	private boolean cancelled;
	/**
	 * Returns nothing, where Bukkit's runTaskTimer returns a BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		Bukkit.getServer().schedule(this);
	}
	public void cancel() {
		cancelled = true;
	}
	public boolean tick() {
		if(--wait <= 0) {
			wait = period;
			run();
		}
		return !cancelled;
	}
}
