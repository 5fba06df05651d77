/*
 * Plants crops automatically when a redstone torch under a chest first turns on, using the chest's
 * inventory as the supply of seeds, hoes and bone meal. onBlockRedstone reacts to the rising edge,
 * then scanArea fills three lists with plantable blocks around the chest. Each list is drained in
 * turn: farmland (tilling dirt or grass first when hoeing is allowed), then sand for cactus or
 * sugar cane, then soul sand for nether warts. Every planting goes through plant, which takes one
 * seed from the chest and may spend bone meal to place a fully grown crop. Which items may be used
 * is decided per chest by the plugin's is…Allowed checks.
 */
package me.psycho.superseeds.listeners;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import me.psycho.superseeds.SuperSeeds;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SuperSeedsRedstoneListener implements Listener {

	private SuperSeeds _plugin;

	/**
	 * Set on each qualifying event before any planting, because the plant helpers take no chest
	 * parameter and read the inventory and chest from these fields.
	 */
	private Inventory chestInv;
	private Chest _chest;

	/**
	 * Filled by scanArea and cleared after each pass in onBlockRedstone, so they are empty again
	 * between events unless scanArea returned false with all three empty.
	 */
	private List<Block> farmlandBlocks = new LinkedList<Block>();
	private List<Block> sandBlocks = new LinkedList<Block>();
	private List<Block> soulSandBlocks = new LinkedList<Block>();

	public SuperSeedsRedstoneListener(SuperSeeds plugin) {
		this._plugin = plugin;
	}

	@EventHandler(priority = EventPriority.LOW)
	public void onBlockRedstone(BlockRedstoneEvent e) {
		// Acts only on the transition from no power to some power, so a torch that stays powered
		// does not replant on every current change.
		if (e.getNewCurrent() > 0 && e.getOldCurrent() == 0) {
			// getBlock() is the torch itself.
			Block triggerBlock = e.getBlock();

			if (triggerBlock.getType() == Material.REDSTONE_TORCH_OFF) {
				// getRelative(BlockFace.UP) is the chest.
				Block relativeBlock = triggerBlock.getRelative(BlockFace.UP);

				// Without a chest directly above the torch there is no supply to plant from.
				if (relativeBlock.getType() != Material.CHEST) {
					return;
				}
				Chest chest = (Chest) relativeBlock.getState();

				this._chest = chest;
				this.chestInv = chest.getInventory();

				// False means all three lists are empty, so there is nothing to do.
				if (scanArea(chest) == false) {
					return;
				}

				if (farmlandBlocks.isEmpty() == false) {
					Iterator<Block> i = farmlandBlocks.iterator();
					while (i.hasNext()) {
						// Stop once the chest holds no seeds that it may plant, so no block is tilled for nothing.
						if (!(chestInv.contains(Material.SEEDS) && _plugin.isWheatAllowed(chest)) && !(chestInv.contains(Material.CARROT_ITEM) && _plugin.isCarrotAllowed(chest)) && !(chestInv.contains(Material.POTATO_ITEM) && _plugin.isPotatoAllowed(chest)) && !(chestInv.contains(Material.MELON_SEEDS) && _plugin.isMelonAllowed(chest)) && !(chestInv.contains(Material.PUMPKIN_SEEDS) && _plugin.isPumpkinAllowed(chest))) {
							break;
						}

						// Fetch the next farmland block from the list.
						Block block = i.next();

						// If it's dirt or grass and hoeing is allowed, exchange it with farmland.
						if ((block.getType() == Material.DIRT || block.getType() == Material.GRASS) && _plugin.isHoeAllowed(chest)) {
							// Hoes are tried in a fixed order and the first type found is used, so
							// a wooden hoe is worn down before a diamond one.
							Material tool = null;

							if (chestInv.contains(Material.WOOD_HOE)) {
								tool = Material.WOOD_HOE;
							} else if (chestInv.contains(Material.STONE_HOE)) {
								tool = Material.STONE_HOE;
							} else if (chestInv.contains(Material.IRON_HOE)) {
								tool = Material.IRON_HOE;
							} else if (chestInv.contains(Material.GOLD_HOE)) {
								tool = Material.GOLD_HOE;
							} else if (chestInv.contains(Material.DIAMOND_HOE)) {
								tool = Material.DIAMOND_HOE;
							}

							// With no hoe the block is skipped entirely: it is neither tilled nor
							// planted, since crops cannot go on dirt or grass.
							if (tool == null) {
								continue;
							}

							int slot = chestInv.first(tool);
							ItemStack hoe = chestInv.getItem(slot);
							if (hoe == null || hoe.getType() == Material.AIR) {
								continue;
							}

							if (_plugin.isToolDamaging(chest)) {
								// Wear is one point per tilled block; for example durability 4 on
								// a hoe whose maximum is 5 becomes 5, which reaches the maximum,
								// so the slot is emptied.
								short durability = (short) (hoe.getDurability() + 1); 
								if (durability >= hoe.getType().getMaxDurability()) {
									chestInv.clear(slot);
								} else {
									hoe.setDurability(durability);
								}
							}
							// Tilling happens before planting so the crop below it is farmland.
							block.setType(Material.SOIL);
						}
						// Now plant.
						ItemStack[] content = chestInv.getContents();
						// Slots are scanned in order and the first allowed seed wins, so exactly
						// one item is planted per block and lower slots are used up first.
						for (int index = 0; index < content.length; index++) {
							ItemStack itemStack = content[index];
							if (itemStack != null) {
								Material ist = itemStack.getType();
								
								if (ist == Material.SEEDS && _plugin.isWheatAllowed(chest)) {
									plantCrop(itemStack, index, block);
									break;
								} else if (ist == Material.CARROT_ITEM && _plugin.isCarrotAllowed(chest)) {
									plantCarrot(itemStack, index, block);
									break;
								} else if (ist == Material.POTATO_ITEM && _plugin.isPotatoAllowed(chest)) {
									plantPotato(itemStack, index, block);
									break;
								} else if (ist == Material.MELON_SEEDS && _plugin.isMelonAllowed(chest)) {
									plantMelon(itemStack, index, block);
									break;
								} else if (ist == Material.PUMPKIN_SEEDS && _plugin.isPumpkinAllowed(chest)) {
									plantPumpkin(itemStack, index, block);
									break;
								}
							}
						}
					}
					// Clear the list with the farmland blocks.
					farmlandBlocks.clear();
				}
				if (sandBlocks.isEmpty() == false) {
					Iterator<Block> i = sandBlocks.iterator();
					while (i.hasNext()) {
						// The list is cleared afterwards even when the loop stops early, so the
						// remaining sand blocks are simply skipped until the next trigger.
						if (!chestInv.contains(Material.CACTUS) && !chestInv.contains(Material.SUGAR_CANE)) {
							break;
						}
						// Fetch the next sand block from the list.
						Block block = i.next();
						ItemStack[] content = chestInv.getContents();
						for (int index = 0; index < content.length; index++) {
							ItemStack itemStack = content[index];
							if (itemStack != null) {
								Material ist = itemStack.getType();
								if (ist == Material.CACTUS && _plugin.isCactusAllowed(chest)) {
									// Cactus needs air on all four sides of the spot it will
									// occupy, which is the block above each horizontal neighbour
									// of the sand.
									if (block.getRelative(BlockFace.EAST).getRelative(BlockFace.UP).getType() == Material.AIR && block.getRelative(BlockFace.WEST).getRelative(BlockFace.UP).getType() == Material.AIR && block.getRelative(BlockFace.SOUTH).getRelative(BlockFace.UP).getType() == Material.AIR && block.getRelative(BlockFace.NORTH).getRelative(BlockFace.UP).getType() == Material.AIR) {
										plantCactus(itemStack, index, block);
										break;
									}
								} else if (ist == Material.SUGAR_CANE && _plugin.isSugarCaneAllowed(chest)) {
									// Sugar cane needs still water next to the sand itself, at the
									// same level.
									if (block.getRelative(BlockFace.EAST).getType() == Material.STATIONARY_WATER || block.getRelative(BlockFace.WEST).getType() == Material.STATIONARY_WATER || block.getRelative(BlockFace.SOUTH).getType() == Material.STATIONARY_WATER || block.getRelative(BlockFace.NORTH).getType() == Material.STATIONARY_WATER) {
										plantSugarCane(itemStack, index, block);
										break;
									}
								}
							}
						}
					}
					// Clear the list with the sand blocks.
					sandBlocks.clear();
				}
				if (soulSandBlocks.isEmpty() == false) {
					Iterator<Block> i = soulSandBlocks.iterator();
					while (i.hasNext()) {
						// Stop once the chest holds no nether warts.
						if (!chestInv.contains(Material.NETHER_STALK)) {
							break;
						}
						// Fetch the next soul sand block from the list.
						Block block = i.next();
						ItemStack[] content = chestInv.getContents();
						for (int index = 0; index < content.length; index++) {
							ItemStack itemStack = content[index];
							if (itemStack != null) {
								Material ist = itemStack.getType();
								if (ist == Material.NETHER_STALK && _plugin.isNetherWartsAllowed(chest)) {
									plantNetherWarts(itemStack, index, block);
									break;
								}
							}
						}
					}
					// Clear the list with the soul sand blocks.
					soulSandBlocks.clear();
				}
			}
		}
	}

	/**
	 * Scans a box around the chest: x and z within maxLength on each side and y from the chest's
	 * level up to maxHeight above it. For example maxLength 2 and maxHeight 1 check 5 by 5 by 2,
	 * or 50 blocks. Only blocks with air on top are kept. Returns whether any list received a
	 * block.
	 */
	private boolean scanArea(Chest chest) {
		int chestX = chest.getX();
		int chestY = chest.getY();
		int chestZ = chest.getZ();
		World chestWorld = chest.getWorld();
		int side = this._plugin.getMaxLength(chest);
		int height = this._plugin.getMaxHeight(chest);

		for (int y = chestY; y <= (chestY + height); y++) {
			for (int x = chestX - side; x <= chestX + side; x++) {
				for (int z = chestZ - side; z <= chestZ + side; z++) {
					Block targetBlock = chestWorld.getBlockAt(x, y, z);
					Material targetBlockType = targetBlock.getType();

					// Farmland is always added; dirt and grass only when hoeing is allowed.
					if (targetBlockType == Material.SOIL && checkBlockOnTop(chestWorld, x, y, z)) {
						this.farmlandBlocks.add(targetBlock);
					} else if (targetBlockType == Material.DIRT && checkBlockOnTop(chestWorld, x, y, z) && this._plugin.isHoeAllowed(chest)) {
						this.farmlandBlocks.add(targetBlock);
					} else if (targetBlockType == Material.GRASS && checkBlockOnTop(chestWorld, x, y, z) && this._plugin.isHoeAllowed(chest)) {
						this.farmlandBlocks.add(targetBlock);
					} else if (targetBlockType == Material.SAND && checkBlockOnTop(chestWorld, x, y, z)) {
						// Add the block to the sand list.
						this.sandBlocks.add(targetBlock);
					} else if (targetBlockType == Material.SOUL_SAND && checkBlockOnTop(chestWorld, x, y, z)) {
						// Add the block to the soul sand list.
						this.soulSandBlocks.add(targetBlock);
					}
				}
			}
		}

		if (farmlandBlocks.isEmpty() && sandBlocks.isEmpty() && soulSandBlocks.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * True only when the block directly above the given position is air, so nothing is planted
	 * into an occupied space.
	 */
	private boolean checkBlockOnTop(World world, int x, int y, int z) {
		Block block = world.getBlockAt(x, y + 1, z);
		if (block.getType() == Material.AIR) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Takes one item from the stack in the given slot; a stack of 1 would drop to 0, so the slot
	 * is cleared instead, while a stack of 5 becomes 4 and is written back.
	 */
	private void decreaseChestItemStack(ItemStack itemStack, int index) {
		if ((itemStack.getAmount() - 1) < 1) {
			// Remove the item stack in the chest.
			chestInv.clear(index);
		} else {
			// Decrease the item stack itself by 1.
			itemStack.setAmount(itemStack.getAmount() - 1);
			chestInv.setItem(index, itemStack);
		}
	}

	/**
	 * The seed is consumed before the block is placed, and the block above the given soil is the
	 * one that receives the plant.
	 */
	private void plant(ItemStack itemStack, Material plant, int index, Block block) {
		decreaseChestItemStack(itemStack, index);
		
		Block blockToSeed = block.getRelative(BlockFace.UP);

		// Only wheat, carrot, potato, melon and pumpkin plantings can be grown instantly; cactus,
		// sugar cane and nether warts always go in as plain blocks.
		if (_plugin.isBoneMealAllowed(_chest) && canUseBoneMealOnThis(plant)) {
			ItemStack[] stacks = chestInv.getContents();
			for (int i = 0; i < stacks.length; i++) {
				ItemStack stack = stacks[i];
				if (stack != null) {
					// An ink sack with data value 15 is bone meal; the first such stack in slot
					// order pays for one instant growth.
					if (stack.getType() == Material.INK_SACK && stack.getDurability() == 15) {
						decreaseChestItemStack(stack, i);
						// Data value 7 is the last growth stage, so the crop is placed fully grown
						// and the method returns before the plain placement below.
						blockToSeed.setTypeIdAndData(plant.getId(), (byte) 7, true);
						return;
					}
				}
			}
			// No bone meal was found, so the plant is placed at its starting stage.
			blockToSeed.setType(plant);
		} else {
			blockToSeed.setType(plant);
		}
	}

	private void plantCrop(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.CROPS, index, block);
	}

	private void plantCarrot(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.CARROT, index, block);
	}

	private void plantPotato(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.POTATO, index, block);
	}

	private void plantMelon(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.MELON_STEM, index, block);
	}

	private void plantPumpkin(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.PUMPKIN_STEM, index, block);
	}

	private void plantCactus(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.CACTUS, index, block);
	}

	private void plantSugarCane(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.SUGAR_CANE_BLOCK, index, block);
	}

	private void plantNetherWarts(ItemStack itemStack, int index, Block block) {
		plant(itemStack, Material.NETHER_WARTS, index, block);
	}

	private boolean canUseBoneMealOnThis(Material plant) {
		if (plant == Material.CROPS || plant == Material.CARROT || plant == Material.POTATO || plant == Material.MELON_STEM || plant == Material.PUMPKIN_STEM) {
			return true;
		}
		return false;
	}

}
