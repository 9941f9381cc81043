// Stand-in for a Bukkit inventory: slots, null where empty.
package org.bukkit.inventory;

import java.util.*;

public class Inventory implements Iterable<ItemStack> {
	public final ItemStack[] slots;

	public Inventory(int size) { slots = new ItemStack[size]; }

	// An item that finds no empty slot is left out
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(slots).indexOf(null);
		if (slot >= 0)
			slots[slot] = item;
	}

	public void clear() { Arrays.fill(slots, null); }

	@Override
	public Iterator<ItemStack> iterator() { return Arrays.asList(slots).iterator(); }

	// The items, without the empty slots
	public List<ItemStack> items() {
		List<ItemStack> items = new ArrayList<>(Arrays.asList(slots));
		items.removeIf(Objects::isNull);
		return items;
	}

	@Override
	public String toString() { return items().toString(); }
}
