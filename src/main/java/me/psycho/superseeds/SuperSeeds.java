package me.psycho.superseeds;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.psycho.superseeds.listeners.SuperSeedsRedstoneListener;
import me.psycho.superseeds.objects.SuperSeedsChest;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It holds the global default settings and a map of chests that have their own
 * settings. Every isXxx/getXxx(Chest) lookup returns the chest's own value when its block location
 * is in the map, and the global value otherwise.
 */
public class SuperSeeds extends JavaPlugin {
	/**
	 * Max length for the plants to grow to
	 */
	private int maxLength = 8;
	/**
	 * Max height for cane and cactus to grow to
	 */
	private int maxHeight = 1;
	/**
	 * Whether permissions are used
	 */
	private boolean usePermissions = false;
	/**
	 * If the chests can use hoes
	 */
	private boolean useHoe = false;
	/**
	 * Whether hoes used by the chests get damaged
	 */
	private boolean toolDamaging = true;
	/**
	 * If the chests are able to use bonemeal
	 */
	private boolean allowBonemeal = false;
	/**
	 * If the chests can use wheat
	 */
	private boolean allowWheat = true;
	/**
	 * If the chests can use carrot
	 */
	private boolean allowCarrot = true;
	/**
	 * If the chests can use potato
	 */
	private boolean allowPotato = true;
	/**
	 * If the chests can use sugar cane
	 */
	private boolean allowSugarCane = true;
	/**
	 * If the chests can use melon
	 */
	private boolean allowMelon = true;
	/**
	 * If the chests can use pumpkin
	 */
	private boolean allowPumpkin = true;
	/**
	 * If the chests can use nether warts
	 */
	private boolean allowNetherWarts = true;
	/**
	 * If the chests can use cactus
	 */
	private boolean allowCactus = true;
	/**
	 * All SuperSeeds chests by their location
	 */
	private Map<Location, SuperSeedsChest> superSeedsChests = new HashMap<Location, SuperSeedsChest>();

	/**
	 * The order matters. The config must be loaded before chests are read from it, and the
	 * redstone listener is registered only after the chest map is filled, so the first events
	 * already see per-chest settings.
	 */
	@Override
	public void onEnable() {
		// This writes the bundled config only when no file exists yet. copyDefaults plus
		// saveConfig then add any default keys missing from an existing file, so the
		// getList("authorised") calls in loadConfigs find a list.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		saveConfig();
		loadConfigs();
		loadSuperSeedsChests();
		getServer().getPluginManager().registerEvents(new SuperSeedsRedstoneListener(this), this);
		// A Metrics failure is only logged, so the plugin stays enabled without it.
		try {
			MetricsLite metrics = new MetricsLite(this);
			metrics.start();
		} catch (IOException e) {
			getLogger().info("Super Seeds couldn't start Metrics... (" + e.getMessage() + ")");
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean onCommand(CommandSender sender, Command cmd, String commandLable, String[] args) {
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		if (cmd.getName().equalsIgnoreCase("superseeds")) {
			if (args.length < 2 || args[0].isEmpty() || args[1].isEmpty()) {
				return false;
			}
			// Only blocks at most 3 blocks away can be targeted, which is why the message below
			// asks the player to be close to the chest.
			// The server console has no target block, so its "this_" parameters get the message below.
			Block targetBlock = player == null ? null : player.getTargetBlock(null, 3);
			ConfigurationSection thisChestConfigs = null;
			SuperSeedsChest ssChest = null;
			String param = args[0];
			String val = args[1];
			// Every "this_" parameter first makes sure the chest has a config section and a map
			// entry. That gives the per-chest branches below a section and a SuperSeedsChest to
			// write to.
			if (param.startsWith("this_")) {
				if (targetBlock == null || targetBlock.getType() != Material.CHEST) {
					sender.sendMessage("You have to aim at a chest and be close to it...");
					return true;
				}
				// checkConfig puts a new SuperSeedsChest into the map at this location, so ssChest
				// below is that new object.
				checkConfig(targetBlock);
				// Per-chest sections are keyed "x;y;z" under worlds.<world>. For example, a chest
				// at 10, 64, -5 in "world" lives at worlds.world."10;64;-5". loadSuperSeedsChests
				// splits this key on ";", so both sides must keep the same format.
				thisChestConfigs = getConfig().getConfigurationSection("worlds")
						.getConfigurationSection(targetBlock.getWorld().getName())
						.getConfigurationSection(
								targetBlock.getX() + ";" + targetBlock.getY() + ";" + targetBlock.getZ());
				// The lookup goes through getBlockLocation so the key has the same integer
				// coordinates as the one stored by checkConfig. A Location with different yaw or
				// pitch would not be equal.
				ssChest = superSeedsChests.get(getBlockLocation((Chest) targetBlock.getState()));
			}

			if (param.equalsIgnoreCase("maxlength") && isInteger(val)) {
				// The in-memory value is capped at 50, so "80" gives 50. Values below 50,
				// including negative ones, pass unchanged.
				setMaxLength(Math.min(Integer.parseInt(val), 50));
				getConfig().set("max-length", Integer.parseInt(val));
				saveConfig();
				sender.sendMessage("Maximum length set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("maxheight") && isInteger(val)) {
				setMaxHeight(Math.min(Integer.parseInt(val), 50));
				getConfig().set("max-height", Integer.parseInt(val));
				saveConfig();
				sender.sendMessage("Maximum height set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("usehoe") && isBoolean(val)) {
				setUseHoe(Boolean.parseBoolean(val));
				getConfig().set("use-hoe", Boolean.parseBoolean(val));
				saveConfig();
				sender.sendMessage("Chests using hoes set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("damagetools") && isBoolean(val)) {
				setToolDamaging(Boolean.parseBoolean(val));
				getConfig().set("tool-damaging", Boolean.parseBoolean(val));
				saveConfig();
				sender.sendMessage("Chests using hoes damaging them set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("usebonemeal") && isBoolean(val)) {
				setAllowBonemeal(Boolean.parseBoolean(val));
				getConfig().set("allow-bonemeal", Boolean.parseBoolean(val));
				saveConfig();
				sender.sendMessage("Chests using bone meal set to " + val);
				return true;

			} else if ((param.equalsIgnoreCase("allow") || param.equalsIgnoreCase("deny")) && isSeed(args[1])) {
				boolean value = param.equalsIgnoreCase("allow");
				// Names are lowercased before they are stored or compared. The "authorised" list
				// is matched with case-sensitive contains(), so "Wheat" and "wheat" must end up
				// the same.
				String seed = args[1].toLowerCase();
				switch (seed) {
				case "wheat":
					setAllowWheat(value);
					break;
				case "carrot":
					setAllowCarrot(value);
					break;
				case "potato":
					setAllowPotato(value);
					break;
				case "sugar_cane":
					setAllowSugarCane(value);
					break;
				case "melon":
					setAllowMelon(value);
					break;
				case "pumpkin":
					setAllowPumpkin(value);
					break;
				case "nether_warts":
					setAllowNetherWarts(value);
					break;
				case "cactus":
					setAllowCactus(value);
					break;
				default:
					return false;
				}
				// Adding a name checks for it first, so the list never gets the same crop twice
				// from this command.
				if (param.equalsIgnoreCase("allow")) {
					if (!getConfig().getList("authorised").contains(seed)) {
						List<String> list = (List<String>) getConfig().getList("authorised");
						list.add(seed);
						getConfig().set("authorised", list);
					}
				} else if (param.equalsIgnoreCase("deny")) {
					if (getConfig().getList("authorised").contains(seed)) {
						getConfig().getList("authorised").remove(seed);
					}
				}
				saveConfig();
				sender.sendMessage("Usage of " + seed + " has been set to " + String.valueOf(value)
						+ " for superseeds chests");
				return true;
			} else if (param.equalsIgnoreCase("this_maxlength") && isInteger(val)) {
				// The per-chest value is capped at 50 both in memory and in the saved config, so a
				// reload gives the same number.
				ssChest.setMaxLength(Math.min(Integer.parseInt(val), 50));
				thisChestConfigs.set("max-length", Math.min(Integer.parseInt(val), 50));
				saveConfig();
				player.sendMessage("Maximum length for this chest set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("this_maxheight") && isInteger(val)) {
				ssChest.setMaxHeight(Math.min(Integer.parseInt(val), 50));
				thisChestConfigs.set("max-height", Math.min(Integer.parseInt(val), 50));
				saveConfig();
				player.sendMessage("Maximum height for this chest set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("this_usehoe") && isBoolean(val)) {
				ssChest.setUseHoe(Boolean.parseBoolean(val));
				thisChestConfigs.set("use-hoe", Boolean.parseBoolean(val));
				saveConfig();
				player.sendMessage("This chest using hoes set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("this_damagetools") && isBoolean(val)) {
				ssChest.setToolDamaging(Boolean.parseBoolean(val));
				thisChestConfigs.set("tool-damaging", Boolean.parseBoolean(val));
				saveConfig();
				player.sendMessage("This chest using hoes damaging them set to " + val);
				return true;

			} else if (param.equalsIgnoreCase("this_usebonemeal") && isBoolean(val)) {
				ssChest.setAllowBonemeal(Boolean.parseBoolean(val));
				thisChestConfigs.set("allow-bonemeal", Boolean.parseBoolean(val));
				saveConfig();
				player.sendMessage("This chest using bone meal set to " + val);
				return true;

			} else if ((param.equalsIgnoreCase("this_allow") || param.equalsIgnoreCase("this_deny"))
					&& isSeed(args[1])) {
				boolean value = param.equalsIgnoreCase("this_allow");
				String seed = args[1].toLowerCase();
				switch (seed) {
				case "wheat":
					ssChest.setAllowWheat(value);
					break;
				case "carrot":
					ssChest.setAllowCarrot(value);
					break;
				case "potato":
					ssChest.setAllowPotato(value);
					break;
				case "sugar_cane":
					ssChest.setAllowSugarCane(value);
					break;
				case "melon":
					ssChest.setAllowMelon(value);
					break;
				case "pumpkin":
					ssChest.setAllowPumpkin(value);
					break;
				case "nether_warts":
					ssChest.setAllowNetherWarts(value);
					break;
				case "cactus":
					ssChest.setAllowCactus(value);
					break;
				default:
					return false;
				}
				// Per-chest sections start without a crop list. It is created here from the global
				// one, whose crops a chest without a list of its own allows, so the contains() and
				// add() calls below never hit null and a reload keeps the other crops.
				if (thisChestConfigs.getList("authorised") == null) {
					thisChestConfigs.set("authorised", new LinkedList<Object>(getConfig().getList("authorised")));
				}
				if (param.equalsIgnoreCase("this_allow")) {
					if (!thisChestConfigs.getList("authorised").contains(seed)) {
						List<String> list = (List<String>) thisChestConfigs.getList("authorised");
						list.add(seed);
						thisChestConfigs.set("authorised", list);
					}
				} else if (param.equalsIgnoreCase("this_deny")) {
					if (thisChestConfigs.getList("authorised").contains(seed)) {
						thisChestConfigs.getList("authorised").remove(seed);
					}
				}
				saveConfig();
				player.sendMessage("Usage of " + seed + " has been set to " + String.valueOf(value) + " for this chest");
				return true;
			}

		}
		// Returning false makes Bukkit show the command's usage text. This covers unknown
		// parameters and values that fail the integer or seed check.
		return false;
	}

	/**
	 * Loads all values for default SuperSeeds settings from config, including
	 * allowed crops
	 */
	private void loadConfigs() {
		// Sizes read from the config are capped at 50, the same limit the commands use.
		maxLength = Math.min(getConfig().getInt("max-length"), 50);
		maxHeight = Math.min(getConfig().getInt("max-height"), 50);
		usePermissions = getConfig().getBoolean("use-permissions");
		useHoe = getConfig().getBoolean("use-hoe");
		toolDamaging = getConfig().getBoolean("tool-damaging");
		allowBonemeal = getConfig().getBoolean("allow-bonemeal");
		// Each crop is allowed only if its lowercase name appears in "authorised". A name that is
		// missing or differently cased disables that crop.
		allowWheat = getConfig().getList("authorised").contains("wheat");
		allowCarrot = getConfig().getList("authorised").contains("carrot");
		allowPotato = getConfig().getList("authorised").contains("potato");
		allowSugarCane = getConfig().getList("authorised").contains("sugar_cane");
		allowMelon = getConfig().getList("authorised").contains("melon");
		allowPumpkin = getConfig().getList("authorised").contains("pumpkin");
		allowNetherWarts = getConfig().getList("authorised").contains("nether_warts");
		allowCactus = getConfig().getList("authorised").contains("cactus");
	}

	/**
	 * Used to check that a config entry for a chests exist and creates one if not
	 * 
	 * @param chest
	 *            the (chest) block to have it's config checked
	 */
	private void checkConfig(Block chest) {
		int x = chest.getX();
		int y = chest.getY();
		int z = chest.getZ();
		String worldName = chest.getWorld().getName();
		if (getConfig().getConfigurationSection("worlds") == null) {
			getConfig().createSection("worlds");
		}
		if (getConfig().getConfigurationSection("worlds." + worldName) == null) {
			getConfig().getConfigurationSection("worlds").createSection(worldName);
		}
		if (getConfig().getConfigurationSection("worlds." + worldName + "." + x + ";" + y + ";" + z) == null) {
			getConfig().getConfigurationSection("worlds." + worldName).createSection(x + ";" + y + ";" + z);
		}
		// Any map entry already at this location is replaced by a fresh SuperSeedsChest.
		SuperSeedsChest SSChest = new SuperSeedsChest(this, (Chest) chest.getState());
		superSeedsChests.put(getBlockLocation((Chest) chest.getState()), SSChest);
		saveConfig();
	}

	/**
	 * Loads all the superSeeds chests
	 */
	private void loadSuperSeedsChests() {
		int loadedChests = 0;
		// Without a "worlds" section there are no saved chests. The method returns before logging
		// or saving.
		if (getConfig().getConfigurationSection("worlds") == null) {
			return;
		}
		if (getConfig().getConfigurationSection("worlds").getKeys(false).isEmpty()) {
			return;
		}
		for (String worldName : getConfig().getConfigurationSection("worlds").getKeys(false)) {
			World world = getServer().getWorld(worldName);
			// A world that isn't loaded when the plugin enables has its whole section removed,
			// together with every chest saved under it.
			if (world == null) {
				getConfig().set("worlds." + worldName, null);
				continue;
			}
			if (getConfig().getConfigurationSection("worlds").getConfigurationSection(worldName).getKeys(false)
					.isEmpty()) {
				continue;
			}
			for (String chestCoords : getConfig().getConfigurationSection("worlds").getConfigurationSection(worldName)
					.getKeys(false)) {
				String[] array = chestCoords.split(";");
				// Keys whose three parts don't all parse as integers are dropped from the config
				// instead of being loaded.
				if (isInteger(array[0]) && isInteger(array[1]) && isInteger(array[2])) {
					Block block = world.getBlockAt(Integer.parseInt(array[0]), Integer.parseInt(array[1]),
							Integer.parseInt(array[2]));
					// A saved location that no longer holds a chest is removed from the config, so
					// it is neither counted nor put into the map.
					if (block == null || block.getType() != Material.CHEST) {
						getConfig().set("worlds." + worldName + "." + chestCoords, null);
						getLogger().info("SuperSeeds deleted a chest as there wasn't a chest there anymore...");
						continue;
					}
					Chest chest = (Chest) block.getState();
					SuperSeedsChest SSChest = new SuperSeedsChest(this, chest);
					ConfigurationSection cs = getConfig()
							.getConfigurationSection("worlds." + worldName + "." + chestCoords);
					// A key the section lacks keeps the value the new SuperSeedsChest starts with.
					SSChest.setAllowBonemeal(cs.getBoolean("allow-bonemeal", SSChest.isAllowBonemeal()));
					SSChest.setUseHoe(cs.getBoolean("use-hoe", SSChest.isUseHoe()));
					SSChest.setToolDamaging(cs.getBoolean("tool-damaging", SSChest.isToolDamaging()));
					SSChest.setMaxLength(Math.min(cs.getInt("max-length", SSChest.getMaxLength()), 50));
					SSChest.setMaxHeight(Math.min(cs.getInt("max-height", SSChest.getMaxHeight()), 50));
					// Without a crop list, the crop flags stay at whatever the new SuperSeedsChest
					// starts with. They are not turned off.
					if (cs.getList("authorised") != null) {
						SSChest.setAllowWheat(cs.getList("authorised").contains("wheat"));
						SSChest.setAllowCarrot(cs.getList("authorised").contains("carrot"));
						SSChest.setAllowPotato(cs.getList("authorised").contains("potato"));
						SSChest.setAllowSugarCane(cs.getList("authorised").contains("sugar_cane"));
						SSChest.setAllowMelon(cs.getList("authorised").contains("melon"));
						SSChest.setAllowPumpkin(cs.getList("authorised").contains("pumpkin"));
						SSChest.setAllowCactus(cs.getList("authorised").contains("cactus"));
						SSChest.setAllowNetherWarts(cs.getList("authorised").contains("nether_warts"));
					}
					loadedChests++;
					superSeedsChests.put(getBlockLocation(chest), SSChest);
				} else {
					getConfig().set("worlds." + worldName + "." + chestCoords, null);
					getLogger().info("SuperSeeds deleted a chest as the coords weren't valid");
				}
			}
		}
		getLogger().info("SuperSeeds loaded " + loadedChests + " saved chests.");
		// Saving once at the end persists every removal made during the loop.
		saveConfig();
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object to be checked
	 * @return true if the location of the given Chest is found in the list of
	 *         SuperSeeds chests.
	 */
	public boolean isSuperSeedsChest(Chest chest) {
		return superSeedsChests.containsKey(getBlockLocation(chest));
	}

	/**
	 * 
	 * @param chest
	 *            the Chest to get the Location of
	 * @return a Location object of the given Chest
	 */
	public Location getBlockLocation(Chest chest) {
		// This builds a Location from the block's integer coordinates and world only. Lookups for
		// the same block then produce equal HashMap keys.
		return new Location(chest.getWorld(), chest.getX(), chest.getY(), chest.getZ());
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return the max lengths for plants in the given chest
	 */
	public int getMaxLength(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).getMaxLength();
		}
		return maxLength;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return the max height for plants in the given chest
	 */
	public int getMaxHeight(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).getMaxHeight();
		}
		return maxHeight;
	}

	/**
	 * 
	 * @return if permissions should be used
	 */
	public boolean usePermissions() {
		return usePermissions;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if hoes used by the given chest get damaged
	 */
	public boolean isToolDamaging(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isToolDamaging();
		}
		return toolDamaging;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest should allow bone meal
	 */
	public boolean isBoneMealAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowBonemeal();
		}
		return allowBonemeal;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use wheat without problem
	 */
	public boolean isWheatAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowWheat();
		}
		return allowWheat;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use carrots without problem
	 */
	public boolean isCarrotAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowCarrot();
		}
		return allowCarrot;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use potatos without problem
	 */
	public boolean isPotatoAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowPotato();
		}
		return allowPotato;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use cane without problem
	 */
	public boolean isSugarCaneAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowSugarCane();
		}
		return allowSugarCane;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use melon without problem
	 */
	public boolean isMelonAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowMelon();
		}
		return allowMelon;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use pumpkin without problem
	 */
	public boolean isPumpkinAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowPumpkin();
		}
		return allowPumpkin;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use nether warts without problem
	 */
	public boolean isNetherWartsAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowNetherWarts();
		}
		return allowNetherWarts;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest can use cactus without problem
	 */
	public boolean isCactusAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isAllowCactus();
		}
		return allowCactus;
	}

	/**
	 * 
	 * @param chest
	 *            the Chest object of the chest to be checked
	 * @return if the chest is able to use hoes
	 */
	public boolean isHoeAllowed(Chest chest) {
		if (isSuperSeedsChest(chest)) {
			return superSeedsChests.get(getBlockLocation(chest)).isUseHoe();
		}
		return useHoe;
	}

	/**
	 * Sets the value for usePermissions
	 * 
	 * @param value
	 *            the value to set usePermissions
	 */
	public void setUsePermissions(boolean value) {
		this.usePermissions = value;
	}

	/**
	 * Sets the value for maxLength
	 * 
	 * @param max
	 *            the maximum value to set maxLength
	 */
	public void setMaxLength(int max) {
		this.maxLength = max;
	}

	/**
	 * Sets the value for maxHeight
	 * 
	 * @param max
	 *            the maximum value to set maxHeight
	 */
	public void setMaxHeight(int max) {
		this.maxHeight = max;
	}

	/**
	 * Sets the value for useHoe
	 * 
	 * @param value
	 *            the value to set useHoe
	 */
	public void setUseHoe(boolean value) {
		this.useHoe = value;
	}

	/**
	 * Sets the value for toolDamaging
	 * 
	 * @param value
	 *            the value to set toolDamaging
	 */
	public void setToolDamaging(boolean value) {
		this.toolDamaging = value;
	}

	/**
	 * Sets the value for allowBonemeal
	 * 
	 * @param value
	 *            the value to set allowBonemeal
	 */
	public void setAllowBonemeal(boolean value) {
		this.allowBonemeal = value;
	}

	/**
	 * Sets the value for allowWheat
	 * 
	 * @param value
	 *            the value to set allowWheat
	 */
	public void setAllowWheat(boolean value) {
		this.allowWheat = value;
	}

	/**
	 * Sets the value for allowCarrot
	 * 
	 * @param value
	 *            the value to set allowCarrot
	 */
	public void setAllowCarrot(boolean value) {
		this.allowCarrot = value;
	}

	/**
	 * Sets the value for allowPotato
	 * 
	 * @param value
	 *            the value to set allowPotato
	 */
	public void setAllowPotato(boolean value) {
		this.allowPotato = value;
	}

	/**
	 * Sets the value for allowSugarCane
	 * 
	 * @param value
	 *            the value to set allowSugarCane
	 */
	public void setAllowSugarCane(boolean value) {
		this.allowSugarCane = value;
	}

	/**
	 * Sets the value for allowMelon
	 * 
	 * @param value
	 *            the value to set allowMelon
	 */
	public void setAllowMelon(boolean value) {
		this.allowMelon = value;
	}

	/**
	 * Sets the value for allowPumpkin
	 * 
	 * @param value
	 *            the value to set allowPumpkin
	 */
	public void setAllowPumpkin(boolean value) {
		this.allowPumpkin = value;
	}

	/**
	 * Sets the value for allowNetherWarts
	 * 
	 * @param value
	 *            the value to set allowNetherWarts
	 */
	public void setAllowNetherWarts(boolean value) {
		this.allowNetherWarts = value;
	}

	/**
	 * Sets the value for allowCactus
	 * 
	 * @param value
	 *            the value to set allowCactus
	 */
	public void setAllowCactus(boolean value) {
		this.allowCactus = value;
	}

	/**
	 * 
	 * @param value
	 *            the String to be checked
	 * @return returns whether the string is convertible to Integer without error
	 */
	private boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param value
	 *            the String to be checked
	 * @return returns whether the string is true or false, in any case
	 */
	private boolean isBoolean(String value) {
		return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
	}

	/**
	 * 
	 * @param value
	 *            the String to be checked
	 * @return returns true if the value is wheat, carrot, potato, sugar_cane,
	 *         cactus, pumpkin, melon, nether_warts or false
	 */
	private boolean isSeed(String value) {
		if (value.equalsIgnoreCase("wheat") || value.equalsIgnoreCase("carrot") || value.equalsIgnoreCase("potato")
				|| value.equalsIgnoreCase("sugar_cane") || value.equalsIgnoreCase("melon")
				|| value.equalsIgnoreCase("pumpkin") || value.equalsIgnoreCase("nether_warts")
				|| value.equalsIgnoreCase("cactus")) {
			return true;
		}
		return false;
	}

	@Override
	public void onDisable() {
		getLogger().info("Super Seeds disabled");
	}
}
