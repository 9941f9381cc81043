// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static Server server = new Server();

	public static Server getServer() { return server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
