// Stand-in for a Bukkit inventory: slots, null where empty.
package org.bukkit.inventory;

import java.util.*;

public class Inventory implements Iterable<ItemStack> {
	public final ItemStack[] slots;

	public Inventory(int size) { slots = new ItemStack[size]; }

	// Returns the item under key 0 when it finds no empty slot
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		int slot = Arrays.asList(slots).indexOf(null);
		if (slot >= 0)
			slots[slot] = item;
		else
			left.put(0, item);
		return left;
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
