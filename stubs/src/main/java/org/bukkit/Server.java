// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	/**
	 * One shared world, where Bukkit's Server.getWorld takes a name or UUID.
	 */
	public World getWorld() {
		return world;
	}
	public void schedule(BukkitRunnable task) {
		tasks.add(task);
	}
	public boolean tick() {
		tasks.removeIf(task -> !task.tick());
		return !tasks.isEmpty();
	}
}
