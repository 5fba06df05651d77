/*
 * Reads and writes YAML like Bukkit's file configuration, but get never falls back to the
 * defaults, unlike Bukkit, where a missing path reads its default.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server API: a configuration read from and written to a YAML file, with
 * the defaults that options().copyDefaults(true) copies in where keys are missing.
 */
public class FileConfiguration extends ConfigurationSection {

	private ConfigurationSection defaults = new ConfigurationSection();

	public static FileConfiguration load(InputStream in) throws IOException {
		FileConfiguration config = new FileConfiguration();
		if (in != null) {
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				Object root = new Yaml().load(reader);
				if (root instanceof Map) {
					fill(config, (Map<?, ?>) root);
				}
			}
		}
		return config;
	}

	public static FileConfiguration load(File file) throws IOException {
		return load(file.exists() ? new FileInputStream(file) : null);
	}

	private static void fill(ConfigurationSection section, Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			if (entry.getValue() instanceof Map) {
				fill(section.createSection(String.valueOf(entry.getKey())), (Map<?, ?>) entry.getValue());
			} else {
				section.set(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	public Options options() {
		return new Options();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toMap(this), writer);
		}
	}

	private static Map<String, Object> toMap(ConfigurationSection section) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (String key : section.getKeys(false)) {
			ConfigurationSection child = section.getConfigurationSection(key);
			map.put(key, child == null ? section.get(key) : toMap(child));
		}
		return map;
	}

	public class Options {

		public Options copyDefaults(boolean value) {
			for (String key : defaults.getKeys(false)) {
				// Copies missing top-level keys at once and ignores false, whereas Bukkit only
				// records the choice.
				if (value && get(key) == null) {
					set(key, defaults.get(key));
				}
			}
			return this;
		}
	}
}
