package org.bukkit.event;

/**
 * Stand-in for the Bukkit server API: the order in which handlers of one event run.
 */
public enum EventPriority {
	/**
	 * Only LOW; Bukkit has six.
	 */
	LOW
}
