package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit server API: one block of a world, with its type, its data value and, for a
 * chest, the inventory that stays with it.
 */
public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;
	private Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public void setType(Material type) {
		this.type = type;
		this.data = 0;
	}

	/**
	 * applyPhysics is ignored here, while Bukkit updates neighbouring blocks when it is true.
	 */
	public boolean setTypeIdAndData(int typeId, byte data, boolean applyPhysics) {
		this.type = Material.getMaterial(typeId);
		this.data = data;
		return true;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public BlockState getState() {
		if (type != Material.CHEST) {
			return new BlockState(this);
		}
		if (inventory == null) {
			inventory = new Inventory();
		}
		return new Chest(this, inventory);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
