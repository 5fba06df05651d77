/*
 * Blocks and the filled chest are placed first, because only the first other line enables the
 * plug-in. Then /superseeds lines set switches, "power 0 0 0" fires the torch, and the checks read
 * blocks or the "show" lines, each "slot index material amount damage".
 */
package me.psycho.superseeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules a chest plants by: a chest at 0 1 0 over a torch, powered.
 */
public class PlantingRulesTest extends ServerTestCase {

	@Test
	public void tillingTakesTheCheapestHoeAndWearsItOut() throws Exception {
		// The wood hoe, at damage 57 of its 59, and the stone hoe share the three tillings. The
		// stone hoe ending at damage 1 means it did one, and the wood hoe is expected to be gone.
		chest(0, 0, "SEEDS 3", "STONE_HOE 1", "WOOD_HOE 1 57");
		run("set 1 1 0 DIRT", "set 2 1 0 GRASS", "set 3 1 0 DIRT", "/superseeds usehoe true", "power 0 0 0",
				"show 0 1 0");
		assertEquals("SOIL", block(1, 1, 0));
		assertEquals("CROPS", block(3, 2, 0));
		assertTrue(output().contains("slot 1 STONE_HOE 1 1"));
		assertFalse(output().contains("WOOD_HOE"));
	}

	@Test
	public void tillingWithoutToolDamageLeavesTheHoe() throws Exception {
		// One tilling would take the hoe from 58 to its maximum of 59, but with damagetools false
		// it must stay at 58.
		chest(0, 0, "SEEDS 1", "WOOD_HOE 1 58");
		run("set 1 1 0 DIRT", "/superseeds usehoe true", "/superseeds damagetools false", "power 0 0 0", "show 0 1 0");
		assertEquals("CROPS", block(1, 2, 0));
		assertTrue(output().contains("slot 1 WOOD_HOE 1 58"));
	}

	@Test
	public void dirtIsNotTilledWithoutAHoe() throws Exception {
		chest(0, 0, "SEEDS 1");
		run("set 1 1 0 DIRT", "/superseeds usehoe true", "power 0 0 0");
		assertEquals("DIRT", block(1, 1, 0));
		assertEquals("AIR", block(1, 2, 0));
	}

	@Test
	public void cactusNeedsAirOnItsFourSides() throws Exception {
		chest(0, 0, "CACTUS 2");
		// The dirt at -3 2 4 touches the spot above the second sand, so only the first sand gets a
		// cactus.
		run("set 3 1 3 SAND", "set -3 1 3 SAND", "set -3 2 4 DIRT", "power 0 0 0");
		assertEquals("CACTUS", block(3, 2, 3));
		assertEquals("AIR", block(-3, 2, 3));
	}

	@Test
	public void sugarCaneNeedsStillWaterBesideTheSand() throws Exception {
		chest(0, 0, "SUGAR_CANE 2");
		// The water at 4 1 3 lies level with and beside the first sand; the second sand has none.
		run("set 3 1 3 SAND", "set 4 1 3 STATIONARY_WATER", "set -3 1 3 SAND", "power 0 0 0");
		assertEquals("SUGAR_CANE_BLOCK", block(3, 2, 3));
		assertEquals("AIR", block(-3, 2, 3));
	}

	@Test
	public void netherWartGoesOnSoulSand() throws Exception {
		chest(0, 0, "NETHER_STALK 2");
		run("set 1 1 0 SOUL_SAND", "set 2 1 0 SOIL", "power 0 0 0");
		assertEquals("NETHER_WARTS", block(1, 2, 0));
		assertEquals("AIR", block(2, 2, 0));
	}

	@Test
	public void boneMealGrowsThePlantAndIsUsedUp() throws Exception {
		// Only the data-15 stack is spent, raising the first stem to data 7. The data-4 stack
		// stays in slot 0.
		chest(0, 0, "INK_SACK 1 4", "PUMPKIN_SEEDS 2", "INK_SACK 1 15");
		run("set 1 1 0 SOIL", "set 2 1 0 SOIL", "/superseeds usebonemeal true", "power 0 0 0", "show 0 1 0");
		assertEquals("PUMPKIN_STEM 7", block(1, 2, 0));
		assertEquals("PUMPKIN_STEM", block(2, 2, 0));
		assertTrue(output().contains("slot 0 INK_SACK 1 4"));
		assertFalse(output().contains("slot 2"));
	}

	@Test
	public void theAreaFollowsMaxLengthAndMaxHeight() throws Exception {
		chest(0, 0, "SEEDS 5");
		// With both limits at 2, soil at 2 1 -2 is in reach and 3 1 0 is one too far. Soil 2 above
		// the chest row is planted, and soil 3 above is not.
		run("set 2 1 -2 SOIL", "set 3 1 0 SOIL", "set 0 3 2 SOIL", "set 0 4 -1 SOIL", "/superseeds maxlength 2",
				"/superseeds maxheight 2", "power 0 0 0");
		assertEquals("CROPS", block(2, 2, -2));
		assertEquals("AIR", block(3, 2, 0));
		assertEquals("CROPS", block(0, 4, 2));
		assertEquals("AIR", block(0, 5, -1));
	}
}
