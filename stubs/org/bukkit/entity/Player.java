package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit server API: a player standing on a block and looking along one face. The
 * messages it gets are printed.
 */
public class Player implements CommandSender {

	private final PrintStream out;
	private Block position;
	private BlockFace facing = BlockFace.NORTH;

	public Player(PrintStream out, World world) {
		this.out = out;
		this.position = world.getBlockAt(0, 0, 0);
	}

	public void moveTo(Block position, BlockFace facing) {
		this.position = position;
		this.facing = facing;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	/**
	 * Walks up to maxDistance blocks the way the player looks and returns the first block that is
	 * not AIR, or the last one walked. Every block but AIR stops the walk.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Block block = position;
		for (int i = 0; i < maxDistance; i++) {
			block = block.getRelative(facing);
			// The transparent ids are ignored, whereas Bukkit looks through blocks of those ids.
			if (block.getType() != Material.AIR) {
				break;
			}
		}
		return block;
	}
}
