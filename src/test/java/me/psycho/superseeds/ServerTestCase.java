package me.psycho.superseeds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs console lines on the stand-in server in a temporary server folder, which loads SuperSeeds
 * from plugin.yml.
 */
public abstract class ServerTestCase {

	/**
	 * Each test gets a fresh server folder, so no config.yml carries over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Server server;

	@Before
	public void startServer() {
		// The plug-in's log and every reply land in this one stream.
		server = new Server(folder.getRoot(), new PrintStream(output, true));
	}

	protected void run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
	}

	protected String output() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * The type of the block at x y z, and its data value when it is not 0.
	 */
	protected String block(int x, int y, int z) {
		org.bukkit.block.Block block = server.getWorld("world").getBlockAt(x, y, z);
		return block.getType() + (block.getData() == 0 ? "" : " " + block.getData());
	}

	protected File configFile() {
		return new File(folder.getRoot(), "plugins/SuperSeeds/config.yml");
	}

	protected FileConfiguration config() throws Exception {
		return FileConfiguration.load(configFile());
	}

	/**
	 * Call this before the first line that is not set, put or player. That line enables the
	 * plug-in, which reads the file at that moment.
	 */
	protected void writeConfig(String yaml) throws Exception {
		configFile().getParentFile().mkdirs();
		Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A chest at x 1 z over a redstone torch, holding the given stacks ("SEEDS 3", "INK_SACK 1 15").
	 */
	protected void chest(int x, int z, String... stacks) throws Exception {
		// The torch sits right under the chest, and "power x 0 z" fires the redstone event on the
		// torch's block.
		run("set " + x + " 0 " + z + " REDSTONE_TORCH_OFF", "set " + x + " 1 " + z + " CHEST");
		for (String stack : stacks) {
			// Each put takes the first empty slot, so the stacks fill slots 0, 1, 2 in the order
			// given.
			run("put " + x + " 1 " + z + " " + stack);
		}
	}
}
