package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit server API: a chest's 27 slots, holding the item stacks themselves.
 */
public class Inventory {

	private final ItemStack[] slots = new ItemStack[27];

	public boolean contains(Material material) {
		return first(material) >= 0;
	}

	public int first(Material material) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getType() == material) {
				return i;
			}
		}
		return -1;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	public void clear(int index) {
		slots[index] = null;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}
}
