// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	public int getHeldItemSlot() {
		// Always slot 0 here, where Bukkit gives the selected hotbar slot.
		return 0;
	}
	public ItemStack getItem(int slot) {
		return items[slot];
	}
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
	public void addItem(ItemStack item) {
		items[Arrays.asList(items).indexOf(null)] = item;
	}
}
