// Stand-in for the Bukkit API's ItemMeta: an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {
	private String nombre;

	public String getDisplayName() {
		return nombre;
	}

	public void setDisplayName(String name) {
		nombre = name;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
