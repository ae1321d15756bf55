// Stand-in for the Bukkit API's InventoryView: the inventory a player has open.
package org.bukkit.inventory;

public class InventoryView {
	private final Inventory arriba;

	public InventoryView(Inventory arriba) {
		this.arriba = arriba;
	}

	public Inventory getTopInventory() {
		return arriba;
	}
}
