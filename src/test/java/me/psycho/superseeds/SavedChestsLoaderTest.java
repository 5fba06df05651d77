/*
 * Writes a config.yml with four saved chests before the plug-in starts and places only the chest
 * at 0 1 0. Then checks that enabling keeps that chest, uses its own length and rewrites the file
 * without the rest.
 */
package me.psycho.superseeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/**
 * Loading an existing config.yml with saved chests on enable.
 */
public class SavedChestsLoaderTest extends ServerTestCase {

	@Test
	public void keepsSavedChestsAndDropsTheOnesItCannotLoad() throws Exception {
		// Only 0;1;0 should be kept: 5;1;5 has no chest, a;1;0 has a coordinate that is not a
		// number, and world_nether is not a world of this server.
		writeConfig("max-length: 3\n"
				+ "worlds:\n"
				+ "  world:\n"
				+ "    0;1;0:\n"
				+ "      max-length: 1\n"
				+ "    5;1;5:\n"
				+ "      max-length: 1\n"
				+ "    a;1;0:\n"
				+ "      max-length: 1\n"
				+ "  world_nether:\n"
				+ "    0;1;0:\n"
				+ "      max-length: 1\n");
		chest(0, 0, "SEEDS 2");
		run("set 1 1 0 SOIL", "set 2 1 0 SOIL", "power 0 0 0");
		assertTrue(output().contains("[SuperSeeds] SuperSeeds loaded 1 saved chests."));
		// The saved max-length 1 wins over the global 3, so the soil at 2 1 0 stays bare.
		assertEquals("CROPS", block(1, 2, 0));
		assertEquals("AIR", block(2, 2, 0));
		FileConfiguration config = config();
		assertEquals(3, config.getInt("max-length"));
		assertNotNull(config.getList("authorised"));
		assertEquals(1, config.getInt("worlds.world.0;1;0.max-length"));
		assertFalse(config.getConfigurationSection("worlds.world").getKeys(false).contains("5;1;5"));
		assertFalse(config.getConfigurationSection("worlds.world").getKeys(false).contains("a;1;0"));
		assertFalse(config.getConfigurationSection("worlds").getKeys(false).contains("world_nether"));
	}
}
