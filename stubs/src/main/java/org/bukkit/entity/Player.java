// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	public Player(String... permissions) {
		super(permissions);
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR, 1) : item;
	}
	/**
	 * Does nothing here, where Bukkit's updateInventory resends the inventory to the client.
	 */
	public void updateInventory() {
	}
}
