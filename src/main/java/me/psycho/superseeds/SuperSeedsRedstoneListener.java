/*
 * Plants crops automatically when a redstone torch under a chest switches on, drawing seeds, hoes
 * and bone meal from that chest. onBlockRedstone stores the chest and its inventory in fields,
 * then calls scanArea to fill three block lists: farmland, sand and soul sand. It consumes each
 * list in turn, planting one item per block through plant. plant removes the item with
 * decreaseChestItemStack and may spend bone meal. Per-chest permissions and scan size come from
 * the plugin. Each list is cleared once it has been processed, so the next trigger starts from a
 * fresh scan.
 */
package me.psycho.superseeds;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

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

public class SuperSeedsRedstoneListener implements Listener
{
    /**
     * Source of the per-chest permission flags and the scan box dimensions.
     */
    private SuperSeeds _plugin;
    /**
     * Set at the start of each trigger and used by decreaseChestItemStack and plant, so it only
     * has meaning while the handler is running.
     */
    private Inventory chestInv;
    /**
     * Used by plant to look up the bone meal permission for the chest that fired.
     */
    private Chest _chest;
    /**
     * Filled by scanArea with farmland, plus dirt and grass when hoeing is allowed; dirt and grass
     * get tilled before anything is planted on them.
     */
    private List<Block> farmlandBlocks = new LinkedList<>();
    private List<Block> sandBlocks = new LinkedList<>();
    private List<Block> soulSandBlocks = new LinkedList<>();

    public SuperSeedsRedstoneListener(SuperSeeds plugin)
    {
        _plugin = plugin;
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onBlockRedstone(BlockRedstoneEvent e)
    {
        // Acts only on a rising edge (current goes from zero to positive), so a signal that stays
        // on does not plant again.
        if ((e.getNewCurrent() > 0) && (e.getOldCurrent() == 0))
        {
            Block triggerBlock = e.getBlock();

            // Only a block that reads as an unlit redstone torch is handled; other powered blocks
            // are ignored.
            if (triggerBlock.getType() == Material.REDSTONE_TORCH_OFF)
            {
                Block relativeBlock = triggerBlock.getRelative(BlockFace.UP);

                // The chest must sit directly on top of the torch.
                if (relativeBlock.getType() != Material.CHEST)
                    return;

                Chest chest = (Chest)relativeBlock.getState();
                chestInv = chest.getInventory();
                _chest = chest;

                // scanArea fills the block lists; false means no target block was found, so
                // nothing else happens.
                if (!scanArea(chest))
                    return;

                if (!farmlandBlocks.isEmpty())
                {
                    Iterator<Block> i = farmlandBlocks.iterator();

                    // Stops when the targets run out or the chest holds none of the five farm
                    // items. The check ignores the allowed flags, so a block can be visited and
                    // still get nothing if only disallowed items remain.
                    while (i.hasNext() && (chestInv.contains(Material.SEEDS) || chestInv.contains(Material.CARROT_ITEM) || chestInv.contains(Material.POTATO_ITEM) || chestInv.contains(Material.MELON_SEEDS) || chestInv.contains(Material.PUMPKIN_SEEDS)))
                    {
                        Block block = i.next();

                        // Dirt or grass must be tilled first. The hoe is picked by material in a
                        // fixed order, wood first and diamond last, not by slot.
                        if (((block.getType() == Material.DIRT) || (block.getType() == Material.GRASS)) && _plugin.isHoeAllowed(chest))
                        {
                            Material tool = null;

                            if (chestInv.contains(Material.WOOD_HOE))
                                tool = Material.WOOD_HOE;
                            else if (chestInv.contains(Material.STONE_HOE))
                                tool = Material.STONE_HOE;
                            else if (chestInv.contains(Material.IRON_HOE))
                                tool = Material.IRON_HOE;
                            else if (chestInv.contains(Material.GOLD_HOE))
                                tool = Material.GOLD_HOE;
                            else if (chestInv.contains(Material.DIAMOND_HOE))
                                tool = Material.DIAMOND_HOE;

                            // Without a hoe the block is skipped entirely rather than planted as
                            // dirt.
                            if (tool == null)
                                continue;

                            int slot = chestInv.first(tool);
                            ItemStack hoe = chestInv.getItem(slot);

                            if ((hoe == null) || (hoe.getType() == Material.AIR))
                                continue;

                            if (_plugin.isToolDamaging(chest))
                            {
                                // Each tilling adds one point of wear. A hoe whose new durability
                                // reaches its material maximum M is removed from its slot; for
                                // example, wear M-2 becomes M-1 and stays.
                                short durability = (short)(hoe.getDurability() + 1);

                                if (durability >= hoe.getType().getMaxDurability())
                                    chestInv.clear(slot);
                                else
                                    hoe.setDurability(durability);
                            }

                            block.setType(Material.SOIL);
                        }

                        // The earliest slot holding an allowed item decides what goes on this
                        // block. The break limits each block to a single planting.
                        ItemStack[] content = chestInv.getContents();

                        for (int index = 0; index < content.length; index++)
                        {
                            ItemStack itemStack = content[index];

                            if (itemStack != null)
                            {
                                Material ist = itemStack.getType();

                                if ((ist == Material.SEEDS) && _plugin.isWheatAllowed(chest))
                                {
                                    plantCrop(itemStack, index, block);
                                    break;
                                }
                                else if ((ist == Material.CARROT_ITEM) && _plugin.isCarrotAllowed(chest))
                                {
                                    plantCarrot(itemStack, index, block);
                                    break;
                                }
                                else if ((ist == Material.POTATO_ITEM) && _plugin.isPotatoAllowed(chest))
                                {
                                    plantPotato(itemStack, index, block);
                                    break;
                                }
                                else if ((ist == Material.MELON_SEEDS) && _plugin.isMelonAllowed(chest))
                                {
                                    plantMelon(itemStack, index, block);
                                    break;
                                }
                                else if ((ist == Material.PUMPKIN_SEEDS) && _plugin.isPumpkinAllowed(chest))
                                {
                                    plantPumpkin(itemStack, index, block);
                                    break;
                                }
                            }
                        }
                    }

                    // Clearing here keeps these blocks from being processed again on the next
                    // trigger.
                    farmlandBlocks.clear();
                }

                if (!sandBlocks.isEmpty())
                {
                    Iterator<Block> i = sandBlocks.iterator();

                    while (i.hasNext() && (chestInv.contains(Material.CACTUS) || chestInv.contains(Material.SUGAR_CANE)))
                    {
                        Block block = i.next();
                        // The contents are re-read for every block because the previous planting
                        // may have emptied or shrunk a slot.
                        ItemStack[] content = chestInv.getContents();

                        for (int index = 0; index < content.length; index++)
                        {
                            ItemStack itemStack = content[index];

                            if (itemStack != null)
                            {
                                Material ist = itemStack.getType();

                                // If the cactus clearance fails, the scan moves on to later slots,
                                // so sugar cane further along can still be planted on this sand.
                                if ((ist == Material.CACTUS) && _plugin.isCactusAllowed(chest))
                                {
                                    // Cactus needs free space on all four sides
                                    if ((block.getRelative(BlockFace.EAST).getRelative(BlockFace.UP).getType() == Material.AIR) && (block.getRelative(BlockFace.WEST).getRelative(BlockFace.UP).getType() == Material.AIR) && (block.getRelative(BlockFace.SOUTH).getRelative(BlockFace.UP).getType() == Material.AIR) && (block.getRelative(BlockFace.NORTH).getRelative(BlockFace.UP).getType() == Material.AIR))
                                    {
                                        plantCactus(itemStack, index, block);
                                        break;
                                    }
                                }
                                else if ((ist == Material.SUGAR_CANE) && _plugin.isSugarCaneAllowed(chest))
                                {
                                    // Sugar cane needs water next to the sand block
                                    if ((block.getRelative(BlockFace.EAST).getType() == Material.STATIONARY_WATER) || (block.getRelative(BlockFace.WEST).getType() == Material.STATIONARY_WATER) || (block.getRelative(BlockFace.SOUTH).getType() == Material.STATIONARY_WATER) || (block.getRelative(BlockFace.NORTH).getType() == Material.STATIONARY_WATER))
                                    {
                                        plantSugarCane(itemStack, index, block);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Emptied for the same reason as the farmland list.
                    sandBlocks.clear();
                }

                if (!soulSandBlocks.isEmpty())
                {
                    Iterator<Block> i = soulSandBlocks.iterator();

                    // Soul sand only takes nether wart, so the loop ends as soon as the chest runs
                    // out of it.
                    while (i.hasNext() && chestInv.contains(Material.NETHER_STALK))
                    {
                        Block block = i.next();
                        ItemStack[] content = chestInv.getContents();

                        for (int index = 0; index < content.length; index++)
                        {
                            ItemStack itemStack = content[index];

                            if (itemStack != null)
                            {
                                Material ist = itemStack.getType();

                                if ((ist == Material.NETHER_STALK) && _plugin.isNetherWartsAllowed(chest))
                                {
                                    plantNetherWarts(itemStack, index, block);
                                    break;
                                }
                            }
                        }
                    }

                    // Emptied for the same reason as the other lists.
                    soulSandBlocks.clear();
                }
            }
        }
    }

    /**
     * Scans a box spanning the chest's own level up to height levels above it, and side blocks
     * each way in X and Z. For example, side 2 and height 1 cover 5 by 5 by 2, which is 50 blocks.
     * Qualifying blocks are appended to the lists, and the method reports whether any list is
     * non-empty.
     */
    private boolean scanArea(Chest chest)
    {
        int chestX = chest.getX();
        int chestY = chest.getY();
        int chestZ = chest.getZ();
        World chestWorld = chest.getWorld();
        int side = _plugin.getMaxLength(chest);
        int height = _plugin.getMaxHeight(chest);

        // The scan starts at the chest's own level, not below it.
        for (int y = chestY; y <= (chestY + height); y++)
        {
            for (int x = (chestX - side); x <= (chestX + side); x++)
            {
                for (int z = (chestZ - side); z <= (chestZ + side); z++)
                {
                    Block targetBlock = chestWorld.getBlockAt(x, y, z);
                    Material targetBlockType = targetBlock.getType();

                    // Each target needs air directly above it, because planting places the crop in
                    // that space.
                    if ((targetBlockType == Material.SOIL) && checkBlockOnTop(chestWorld, x, y, z))
                        farmlandBlocks.add(targetBlock);
                    else if ((targetBlockType == Material.DIRT) && checkBlockOnTop(chestWorld, x, y, z) && _plugin.isHoeAllowed(chest))
                        farmlandBlocks.add(targetBlock);
                    else if ((targetBlockType == Material.GRASS) && checkBlockOnTop(chestWorld, x, y, z) && _plugin.isHoeAllowed(chest))
                        farmlandBlocks.add(targetBlock);
                    else if ((targetBlockType == Material.SAND) && checkBlockOnTop(chestWorld, x, y, z))
                        sandBlocks.add(targetBlock);
                    else if ((targetBlockType == Material.SOUL_SAND) && checkBlockOnTop(chestWorld, x, y, z))
                        soulSandBlocks.add(targetBlock);
                }
            }
        }

        if (farmlandBlocks.isEmpty() && sandBlocks.isEmpty() && soulSandBlocks.isEmpty())
            return false;
        else
            return true;
    }

    /**
     * True only when the block one level above (x, y, z) is air.
     */
    private boolean checkBlockOnTop(World world, int x, int y, int z)
    {
        Block block = world.getBlockAt(x, y + 1, z);

        if (block.getType() == Material.AIR)
            return true;
        else
            return false;
    }

    /**
     * Takes one item from the stack in the given chest slot. A stack of 1 empties the slot, while
     * a stack of 5 becomes 4 and is written back so the inventory reflects the change.
     */
    private void decreaseChestItemStack(ItemStack itemStack, int index)
    {
        if ((itemStack.getAmount() - 1) < 1)
            chestInv.clear(index);
        else
        {
            itemStack.setAmount(itemStack.getAmount() - 1);
            chestInv.setItem(index, itemStack);
        }
    }

    /**
     * Consumes one seed item from the slot before placing anything, then places the plant in the
     * space above the target block. If bone meal is allowed and the plant accepts it, the first
     * bone meal stack found is consumed and the plant is placed fully grown.
     */
    private void plant(ItemStack itemStack, Material plant, int index, Block block)
    {
        decreaseChestItemStack(itemStack, index);

        Block blockToSeed = block.getRelative(BlockFace.UP);

        // Uses the chest stored in the field, which is the same chest the handler passed its
        // permission checks with.
        if (_plugin.isBoneMealAllowed(_chest) && canUseBoneMealOnThis(plant))
        {
            ItemStack[] stacks = chestInv.getContents();

            for (int i = 0; i < stacks.length; i++)
            {
                ItemStack stack = stacks[i];

                // Ink sack with data 15 is bone meal; data 7 is the fully grown stage
                if ((stack != null) && (stack.getType() == Material.INK_SACK) && (stack.getDurability() == 15))
                {
                    decreaseChestItemStack(stack, i);
                    // The final true applies block physics to the newly placed grown plant.
                    blockToSeed.setTypeIdAndData(plant.getId(), (byte)7, true);
                    // Returns so only one bone meal is used and the plain placement below is
                    // skipped.
                    return;
                }
            }

            // No bone meal was found in the chest, so the plant is placed at its starting stage.
            blockToSeed.setType(plant);
        }
        else
            blockToSeed.setType(plant);
    }

    private void plantCrop(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.CROPS, index, block);
    }

    private void plantCarrot(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.CARROT, index, block);
    }

    private void plantPotato(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.POTATO, index, block);
    }

    private void plantMelon(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.MELON_STEM, index, block);
    }

    private void plantPumpkin(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.PUMPKIN_STEM, index, block);
    }

    private void plantCactus(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.CACTUS, index, block);
    }

    private void plantSugarCane(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.SUGAR_CANE_BLOCK, index, block);
    }

    private void plantNetherWarts(ItemStack itemStack, int index, Block block)
    {
        plant(itemStack, Material.NETHER_WARTS, index, block);
    }

    private boolean canUseBoneMealOnThis(Material plant)
    {
        // Only the five farmland plants qualify, so cactus, sugar cane and nether wart are always
        // placed without bone meal.
        if ((plant == Material.CROPS) || (plant == Material.CARROT) || (plant == Material.POTATO) || (plant == Material.MELON_STEM) || (plant == Material.PUMPKIN_STEM))
            return true;
        else
            return false;
    }
}
