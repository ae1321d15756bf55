// Stand-in for the Bukkit API's InventoryClickEvent: a click on a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Records who clicked which slot; getCurrentItem rereads that slot of the inventory on each call.
 */
public class InventoryClickEvent extends Event {
	private final HumanEntity quien;
	private final Inventory inventario;
	private final int slot;
	private boolean cancelado;

	public InventoryClickEvent(HumanEntity quien, Inventory inventario, int slot) {
		this.quien = quien;
		this.inventario = inventario;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return quien;
	}

	public Inventory getClickedInventory() {
		return inventario;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return inventario.getItem(slot);
	}

	public boolean isCancelled() {
		return cancelado;
	}

	public void setCancelled(boolean cancel) {
		cancelado = cancel;
	}
}
