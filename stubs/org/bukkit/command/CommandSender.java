package org.bukkit.command;

/**
 * Stand-in for the Bukkit server API: whoever sends a command and gets the replies.
 */
public interface CommandSender {

	void sendMessage(String message);
}
