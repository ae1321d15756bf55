// Stand-in for the Bukkit API's Inventory: items held by slot, each stored as a copy.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String titulo;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		titulo = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return titulo;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		// Excess is ignored; Bukkit throws.
		for (int i = 0; i < items.length; i++) {
			setItem(i, i < contents.length ? contents[i] : null);
		}
	}
}
