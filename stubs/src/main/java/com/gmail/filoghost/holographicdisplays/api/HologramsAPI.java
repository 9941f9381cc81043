// Stand-in for HolographicDisplays' HologramsAPI: keeps the holograms it creates.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class HologramsAPI {
	public static final List<Hologram> created = new ArrayList<>();

	public static Hologram createHologram(JavaPlugin plugin, Location location) {
		Hologram hologram = new Hologram(location);
		created.add(hologram);
		return hologram;
	}
}
