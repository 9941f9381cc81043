// Stand-in for Bukkit's FileConfiguration: a YAML file over defaults, read by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			// No config.yml yet: the defaults serve
		}
	}

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object node, String path) {
		for (String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	// Writes the values, and with copyDefaults the defaults they lack
	public void save() {
		if (copyDefaults)
			merge(values, defaults);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			// Bukkit's saveConfig logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> values, Map<String, Object> defaults) {
		defaults.forEach((key, value) -> {
			Object old = values.putIfAbsent(key, value);
			if (old instanceof Map && value instanceof Map)
				merge((Map<String, Object>) old, (Map<String, Object>) value);
		});
	}
}
