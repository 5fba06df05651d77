package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit server API: the state of a chest block, with the block's inventory.
 */
public class Chest extends BlockState {

	private final Inventory inventory;

	public Chest(Block block, Inventory inventory) {
		super(block);
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
