/*
 * Each test drives the plug-in with console lines and reads the outcome from printed replies,
 * blocks and the saved config.yml. The per-chest tests first stand the player at 0 1 -2 facing
 * south, so the first block in sight is the chest at 0 1 0.
 */
package me.psycho.superseeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * One test a job of the plug-in, through the stand-in server's console.
 */
public class SuperSeedsJobsTest extends ServerTestCase {

	/**
	 * Expected to match the usage the server prints from plugin.yml whenever the command is
	 * refused.
	 */
	private static final String USAGE = "/superseeds <maxlength|maxheight> <number>";

	@Test
	public void enableWritesTheBundledConfig() throws Exception {
		// Any line other than set, put or player enables the plug-in, which then writes its
		// bundled defaults.
		run("show 0 0 0");
		assertEquals(8, config().getInt("max-length"));
		assertEquals(Arrays.asList("wheat", "carrot", "potato", "sugar_cane", "melon", "pumpkin", "nether_warts",
				"cactus"), config().getList("authorised"));
	}

	@Test
	public void torchUnderChestPlantsSeedsOnFarmland() throws Exception {
		chest(0, 0, "SEEDS 1");
		// There is one seed for two soil blocks, so only 0 1 1 gets crops and slot 0 is empty
		// afterwards.
		run("set 1 1 0 SOIL", "set 0 1 1 SOIL", "power 0 0 0");
		assertEquals("CROPS", block(0, 2, 1));
		assertEquals("AIR", block(1, 2, 0));
		run("show 0 1 0");
		assertFalse(output().contains("slot 0"));
	}

	@Test
	public void globalSizeAndSwitchesAreSetAndSaved() throws Exception {
		chest(0, 0, "SEEDS 2");
		run("set 1 1 0 SOIL", "set 2 1 0 SOIL", "/superseeds maxlength 1", "/superseeds usehoe true", "power 0 0 0");
		assertTrue(output().contains("Maximum length set to 1"));
		assertTrue(output().contains("Chests using hoes set to true"));
		assertEquals(1, config().getInt("max-length"));
		assertTrue(config().getBoolean("use-hoe"));
		assertEquals("CROPS", block(1, 2, 0));
		assertEquals("AIR", block(2, 2, 0));
		// Sent without a slash through the console sender, the reply still reaches the output.
		run("console superseeds maxheight 2");
		assertTrue(output().contains("Maximum height set to 2"));
	}

	@Test
	public void globalCropsAreAllowedAndDenied() throws Exception {
		chest(0, 0, "SEEDS 1", "CARROT_ITEM 1");
		// Wheat, denied in mixed case, is saved in lowercase, so the only soil gets the carrot
		// instead.
		run("set 1 1 0 SOIL", "/superseeds deny Wheat", "power 0 0 0");
		assertTrue(output().contains("Usage of wheat has been set to false for superseeds chests"));
		assertFalse(config().getList("authorised").contains("wheat"));
		assertEquals("CARROT", block(1, 2, 0));
		run("/superseeds allow WHEAT");
		assertTrue(config().getList("authorised").contains("wheat"));
	}

	@Test
	public void perChestSizeIsTheAimedChestsOwn() throws Exception {
		chest(0, 0, "SEEDS 1");
		chest(20, 0, "SEEDS 1");
		// Each chest has soil 2 away. The aimed chest's length 1 leaves its soil bare, while the
		// other chest keeps the global 8 and plants.
		run("set 2 1 0 SOIL", "set 22 1 0 SOIL", "player 0 1 -2 SOUTH", "/superseeds this_maxlength 1", "power 0 0 0",
				"power 20 0 0");
		assertTrue(output().contains("Maximum length for this chest set to 1"));
		assertEquals(1, config().getInt("worlds.world.0;1;0.max-length"));
		assertEquals(8, config().getInt("max-length"));
		assertEquals("AIR", block(2, 2, 0));
		assertEquals("CROPS", block(22, 2, 0));
	}

	@Test
	public void perChestCropsAreTheAimedChestsOwn() throws Exception {
		chest(0, 0, "SEEDS 1");
		chest(20, 0, "SEEDS 1");
		run("set 1 1 0 SOIL", "set 21 1 0 SOIL", "player 0 1 -2 SOUTH", "/superseeds this_deny wheat", "power 0 0 0",
				"power 20 0 0");
		assertTrue(output().contains("Usage of wheat has been set to false for this chest"));
		assertEquals("AIR", block(1, 2, 0));
		assertEquals("CROPS", block(21, 2, 0));
	}

	@Test
	public void perChestSwitchKeepsTheOtherSettingsAcrossAReload() throws Exception {
		chest(0, 0, "SEEDS 2", "WOOD_HOE 1");
		// After the reload the saved chest tills the dirt with the hoe and still reaches 5 1 0,
		// which is within the global length 8.
		run("set 5 1 0 SOIL", "set 1 1 0 DIRT", "player 0 1 -2 SOUTH", "/superseeds this_usehoe true", "reload",
				"power 0 0 0");
		assertTrue(output().contains("[SuperSeeds] SuperSeeds loaded 1 saved chests."));
		assertEquals("CROPS", block(1, 2, 0));
		assertEquals("CROPS", block(5, 2, 0));
	}

	@Test
	public void perChestDenyKeepsTheOtherCropsAcrossAReload() throws Exception {
		chest(0, 0, "SEEDS 1", "CACTUS 1");
		run("set 1 1 0 SOIL", "set 3 1 3 SAND", "player 0 1 -2 SOUTH", "/superseeds this_deny cactus", "reload",
				"power 0 0 0");
		assertEquals("CROPS", block(1, 2, 0));
		assertEquals("AIR", block(3, 2, 3));
	}

	@Test
	public void wrongInputPrintsTheUsage() throws Exception {
		run("/superseeds maxlength", "/superseeds speed 2", "/superseeds maxheight two", "/superseeds allow rice");
		// A missing number, an unknown option, a non-number and an unknown crop each print the
		// usage once. Splitting with limit -1 gives one more piece than there are matches.
		assertEquals(4, output().split(java.util.regex.Pattern.quote(USAGE), -1).length - 1);
		// No chest stands anywhere in this test, so the aim finds none.
		run("player 0 1 -2 SOUTH", "/superseeds this_maxlength 2");
		assertTrue(output().endsWith("You have to aim at a chest and be close to it..." + System.lineSeparator()));
	}

	@Test
	public void disableIsLogged() throws Exception {
		// No line has run yet, so stop enables the plug-in first and then disables it.
		server.stop();
		assertTrue(output().contains("[SuperSeeds] Super Seeds disabled"));
	}
}
