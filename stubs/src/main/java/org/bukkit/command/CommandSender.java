// Stand-in for a Bukkit command sender and the console: the messages it gets are kept and shown.
package org.bukkit.command;

import java.util.*;

import net.md_5.bungee.api.ChatColor;

public class CommandSender {
	private final String name;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name) { this.name = name; }

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return true; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}
}
