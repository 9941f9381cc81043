// Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

	public String getName() { return (String) yml.get("name"); }

	public String getVersion() { return (String) yml.get("version"); }

	public List<String> getAuthors() { return Collections.singletonList((String) yml.get("author")); }
}
