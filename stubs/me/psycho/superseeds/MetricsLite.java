package me.psycho.superseeds;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the MCStats reporting client, a statistics service that can't be had here. It keeps
 * the plug-in it is given and sends nothing.
 */
public class MetricsLite {

	private final JavaPlugin plugin;

	public MetricsLite(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}

	/**
	 * Would start the reporting task; here nothing is sent.
	 */
	public boolean start() {
		return plugin != null;
	}
}
