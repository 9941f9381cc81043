// Stand-in for a HolographicDisplays hologram.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.*;

import org.bukkit.Location;

public class Hologram {
	public final Location location;
	public final List<String> lines = new ArrayList<>();
	public boolean deleted;

	public Hologram(Location location) { this.location = location; }

	public void appendTextLine(String text) { lines.add(text); }

	public void insertTextLine(int index, String text) { lines.add(index, text); }

	public void removeLine(int index) { lines.remove(index); }

	/**
	 * This only flags the hologram, while HolographicDisplays removes it.
	 */
	public void delete() { deleted = true; }
}
