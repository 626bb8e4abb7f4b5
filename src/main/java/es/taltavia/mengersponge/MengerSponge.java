/*
 * Gives players with permission a sponge item tagged with a size from 1 to 5, and turns placing
 * that item into a build. The command writes the size as the last character of the item name, plus
 * the lore line the place handler checks for. The handler reads both back, gets the block
 * positions from the generator, clears the area, then places one sponge per tick from a repeating
 * task.
 */
package es.taltavia.mengersponge;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class MengerSponge extends JavaPlugin implements Listener  {
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	@Override
	public void onDisable() {
		
	}
	@EventHandler
	public void onPlayerClick(BlockPlaceEvent event) {
		final Player player = event.getPlayer();
		if(player.getItemInHand().getType() == Material.SPONGE
				&& player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasLore()
				&& player.getItemInHand().getItemMeta().getLore()
				.get(0).equals(ChatColor.GRAY+"Place this block to generate")) {
			String iName = player.getItemInHand().getItemMeta().getDisplayName();
			// Only the last character is read, so "Menger Sponge: 3" gives 3 and sizes above 9
			// cannot be encoded.
			final int size = Integer.parseInt(iName.substring(iName.length()-1));
			
			Location bLoc = event.getBlock().getLocation();
			final ArrayList<Vec3> blocks = MengerSpongeGenerator.generateSponge(new Vec3((int)bLoc.getX(), (int)bLoc.getY(), (int)bLoc.getZ()), size);
			// Too close to the height limit nothing is built, and the sponge is kept.
			if(blocks.isEmpty()) {
				return;
			}
			
			player.getInventory().setItem(player.getInventory().getHeldItemSlot(), null);
			player.updateInventory();
			
			// The generator lists the origin first and the far corner last, so p and f bound the
			// cube; for size 3, f is 8 blocks past p on each axis.
			final Vec3 p = blocks.get(0);
			final Vec3 f = blocks.get(blocks.size()-1);
			
			final int espacio = 5;
			
			// Clear the area around the sponge, keeping the bottom layer
			for(int i = p.x-espacio; i <= f.x+espacio; i++) {
				for(int j = p.y-espacio; j <= f.y+espacio; j++) {
					for(int k = p.z-espacio; k <= f.z+espacio; k++) {
						if(j >= 1) {
							// This also clears the block just placed; the task puts it back, since
							// the origin is the first position.
							bLoc.getWorld().getBlockAt(i, j, k).setType(Material.AIR);
						}							
					}					
				}				
			}
			
			// One block is placed per tick, 20 ticks per second
			int horas = (blocks.size()/20/3600);
			// Example: size 4 gives 8000 blocks, or 400 s, shown as 0h - 6min - 40s.
			int minutos = (blocks.size()/20%3600/60);
			int segundos = (blocks.size()/20%60);
			player.sendMessage(ChatColor.GREEN+""+ChatColor.BOLD+"Generating Menger Sponge...");
			player.sendMessage(ChatColor.YELLOW+"Size: "+size+"; "+ChatColor.RED+"Approx. Remaining Time: "+horas+"h - "+minutos+"min - "+segundos+"s.");
			// The task waits 20 ticks, then places the next position on each run in generation
			// order, and stops itself after the last one.
			new BukkitRunnable() {
				int blockLen = 0;
				@Override
				public void run() {
					if(blockLen < blocks.size()) {
						bLoc.getWorld().getBlockAt(blocks.get(blockLen).x,blocks.get(blockLen).y,blocks.get(blockLen).z).setType(Material.SPONGE);
						blockLen += 1;
					} else {
						cancel();
					}
				}				
			}.runTaskTimer(MengerSponge.this, 20, 1);					
		}		
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for a sender without permission lets Bukkit show the usage.
		if(sender.hasPermission("mengerize.use") && cmd.getName().equalsIgnoreCase("mengerize")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(args.length == 1) {
					// A size that is not a number stays 0, out of range.
					int size = 0;
					try {
						size = Integer.parseInt(args[0]);
					} catch(NumberFormatException e) {
					}
					if(size <= 0 || size >= 6) {
						player.sendMessage(ChatColor.RED+"The size must be a number between 1 and 5");
						return true;
					}
					ItemStack iS = new ItemStack(Material.SPONGE,1);
					ItemMeta iM = iS.getItemMeta();
					// The size must stay the last character of the name, and the first lore line
					// must match exactly, because the place handler checks both.
					iM.setDisplayName(ChatColor.YELLOW+""+ChatColor.BOLD+"Menger Sponge: "+size);
					ArrayList<String> iL = new ArrayList<String>();
					iL.add(ChatColor.GRAY+"Place this block to generate");
					iL.add(ChatColor.GRAY+"the Menger Sponge...");
					iM.setLore(iL);
					iS.setItemMeta(iM);
					player.getInventory().addItem(iS);
				} else {
					player.sendMessage("Usage: /mengerize <size>");
				}							
				return true;
			} else {
				sender.sendMessage(ChatColor.RED+"You must be a player to use this command.");
				return true;
			}			
		}
		return false; 
	}
}
