package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Stand-in for the Bukkit server API: a block's redstone current changes.
 */
public class BlockRedstoneEvent {

	private final Block block;
	private final int oldCurrent;
	private final int newCurrent;

	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) {
		this.block = block;
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
	}

	public Block getBlock() {
		return block;
	}

	public int getOldCurrent() {
		return oldCurrent;
	}

	/**
	 * No setNewCurrent here, unlike Bukkit.
	 */
	public int getNewCurrent() {
		return newCurrent;
	}
}
