/*
 * Only the tests' materials exist here, unlike Bukkit's full enum, so valueOf of another Bukkit
 * name such as STONE throws.
 */
package org.bukkit;

/**
 * Stand-in for the Bukkit server API: the materials SuperSeeds names, with Minecraft's numeric ids
 * and the hoes' max durabilities.
 */
public enum Material {
	AIR(0), GRASS(2), DIRT(3), STATIONARY_WATER(9), SAND(12), CHEST(54), CROPS(59), SOIL(60),
	REDSTONE_TORCH_OFF(75), CACTUS(81), SUGAR_CANE_BLOCK(83), SOUL_SAND(88), PUMPKIN_STEM(104),
	MELON_STEM(105), NETHER_WARTS(115), CARROT(141), POTATO(142), WOOD_HOE(290, 59), STONE_HOE(291, 131),
	IRON_HOE(292, 250), DIAMOND_HOE(293, 1561), GOLD_HOE(294, 32), SEEDS(295), SUGAR_CANE(338),
	INK_SACK(351), PUMPKIN_SEEDS(361), MELON_SEEDS(362), NETHER_STALK(372), CARROT_ITEM(391),
	POTATO_ITEM(392);

	private final int id;
	private final short maxDurability;

	Material(int id) {
		this(id, 0);
	}

	Material(int id, int maxDurability) {
		this.id = id;
		this.maxDurability = (short) maxDurability;
	}

	public int getId() {
		return id;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
