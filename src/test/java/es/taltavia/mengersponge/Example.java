/*
 * Runs the plugin from the command line against the stub server, with the arguments size, x, y and
 * z. enable() puts a new Server in Bukkit, reads the main class from plugin.yml and enables it.
 * main sends /mengerize with the size for a player who has mengerize.use. If that leaves a sponge
 * in hand, it places the sponge at x, y, z, ticks the server until no task is left, and prints the
 * z layer as rows of # and '.'. It then prints the player's messages. place and type go through
 * Bukkit.getServer(), so enable() must run first; the tests reuse all three methods.
 */
package es.taltavia.mengersponge;

import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

// Plays the server's part: Example <size> <x> <y> <z>
public class Example {
	
	// Enables the class that plugin.yml names as main, on a new server
	static JavaPlugin enable() throws Exception {
		Bukkit.setServer(new Server());
		Properties pluginYml = new Properties();
		pluginYml.load(Example.class.getResourceAsStream("/plugin.yml"));
		// plugin.yml is read as a Properties file, which accepts ':' as a separator, so a line
		// such as "main: some.Class" gives the key main.
		JavaPlugin plugin = (JavaPlugin) Class.forName(pluginYml.getProperty("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}
	static void place(Player player, int x, int y, int z) throws Exception {
		Block block = Bukkit.getServer().getWorld().getBlockAt(x, y, z);
		// The block is a sponge before the event fires, so the listener sees it as it would be
		// after a real placement.
		block.setType(Material.SPONGE);
		Bukkit.getServer().getPluginManager().callEvent(new BlockPlaceEvent(block, player));
	}
	static Material type(int x, int y, int z) {
		return Bukkit.getServer().getWorld().getBlockAt(x, y, z).getType();
	}
	public static void main(String[] args) throws Exception {
		Player player = new Player("mengerize.use");
		// Only the size goes to the command, and a missing args[0] throws before the plugin runs.
		enable().onCommand(player, new Command("mengerize"), "mengerize", new String[] {args[0]});
		// The player starts with an empty inventory, so the hand holds a sponge only if the
		// command gave one; a rejected size skips the build.
		if(player.getItemInHand().getType() == Material.SPONGE) {
			int x = Integer.parseInt(args[1]), y = Integer.parseInt(args[2]), z = Integer.parseInt(args[3]);
			place(player, x, y, z);
			// Each tick runs the tasks that are due, and the loop stops once every task has
			// cancelled itself.
			while(Bukkit.getServer().tick()) {
			}
			// The layer at z, top row first
			int side = (int) Math.pow(3, Integer.parseInt(args[0])-1);
			// side is 3^(size-1), so size 2 gives a 3x3 layer; j counts down so that row y+2
			// prints first and row y last.
			for(int j = side-1; j >= 0; j--) {
				String row = "";
				for(int i = 0; i < side; i++) {
					row += type(x+i, y+j, z) == Material.SPONGE ? '#' : '.';
				}
				System.out.println(row);
			}
		}
		// This runs even when nothing was placed, so a rejected size still prints its error.
		for(String message : player.getMessages()) {
			System.out.println(message);
		}
	}
}
