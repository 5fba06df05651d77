package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server API and the start of SuperSeeds: a server console with one world,
 * "world", and one player, which loads the plug-in that plugin.yml names, with its data folder under
 * plugins/ in the server folder. It reads one line at a time:
 * <ul>
 * <li>set X Y Z MATERIAL: the block becomes MATERIAL;</li>
 * <li>put X Y Z MATERIAL AMOUNT [DATA]: adds a stack to the chest at X Y Z;</li>
 * <li>player X Y Z FACE: the player stands at X Y Z looking NORTH, SOUTH, EAST, WEST or UP;</li>
 * <li>/COMMAND ARGS...: the player types a command;</li>
 * <li>console COMMAND ARGS...: the server console runs a command, and prints the replies;</li>
 * <li>power X Y Z: the block's redstone current goes from 0 to 15;</li>
 * <li>show X Y Z: prints the block, and each slot of a chest that is not empty;</li>
 * <li>reload: disables the plug-in and enables a fresh one.</li>
 * </ul>
 * The set, put and player lines that open the input build the world before the plug-in is enabled.
 * At the end of the input the plug-in is disabled.
 */
public class Server implements CommandSender {

	private final File folder;
	private final PrintStream out;
	private final World world = new World("world");
	private final Player player;
	private final PluginManager pluginManager = new PluginManager();
	private Map<String, Object> description;
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.player = new Player(out, world);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.stop();
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@SuppressWarnings("unchecked")
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		if (plugin == null && !Arrays.asList("set", "put", "player").contains(words[0])) {
			enable();
		}
		try {
			if (words[0].equals("set")) {
				block(words).setType(Material.valueOf(words[4]));
			} else if (words[0].equals("put")) {
				Inventory inventory = ((Chest) block(words).getState()).getInventory();
				short data = words.length > 6 ? Short.parseShort(words[6]) : 0;
				inventory.setItem(Arrays.asList(inventory.getContents()).indexOf(null),
						new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5]), data));
			} else if (words[0].equals("player")) {
				player.moveTo(block(words), BlockFace.valueOf(words[4]));
			} else if (words[0].startsWith("/") || words[0].equals("console")) {
				CommandSender sender = words[0].equals("console") ? this : player;
				words = sender == this ? Arrays.copyOfRange(words, 1, words.length) : words;
				String label = words[0].replaceFirst("^/", "");
				Map<String, Object> commands = (Map<String, Object>) description.get("commands");
				// Bukkit checks the permission plugin.yml gives a command, but here any sender may
				// run any command.
				if (commands == null || !commands.containsKey(label)) {
					out.println("Unknown command. Type \"/help\" for help.");
				} else if (!plugin.onCommand(sender, new Command(label), label,
						Arrays.copyOfRange(words, 1, words.length))) {
					Object usage = ((Map<String, Object>) commands.get(label)).get("usage");
					out.println(String.valueOf(usage).replace("<command>", label).trim());
				}
			} else if (words[0].equals("power")) {
				pluginManager.callEvent(new BlockRedstoneEvent(block(words), 0, 15));
			} else if (words[0].equals("show")) {
				Block block = block(words);
				out.println(words[1] + " " + words[2] + " " + words[3] + " " + block.getType() + " " + block.getData());
				if (block.getType() == Material.CHEST) {
					ItemStack[] contents = ((Chest) block.getState()).getInventory().getContents();
					for (int i = 0; i < contents.length; i++) {
						if (contents[i] != null) {
							out.println("slot " + i + " " + contents[i].getType() + " " + contents[i].getAmount() + " "
									+ contents[i].getDurability());
						}
					}
				}
			} else if (words[0].equals("reload")) {
				disable();
				enable();
			} else {
				out.println("Not understood: " + line);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException e) {
			out.println("Not understood: " + line);
		}
	}

	/**
	 * Ends the input: enables the plug-in if no line did, then disables it.
	 */
	public void stop() throws Exception {
		if (plugin == null) {
			enable();
		}
		disable();
	}

	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private void enable() throws Exception {
		description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		final String name = String.valueOf(description.get("name"));
		plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor()
				.newInstance();
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		plugin.init(this, new File(folder, "plugins/" + name), logger);
		plugin.onEnable();
	}

	private void disable() {
		plugin.onDisable();
		pluginManager.clear();
	}
}
