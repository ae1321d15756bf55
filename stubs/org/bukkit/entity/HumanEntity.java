// Stand-in for the Bukkit API's HumanEntity: a player's own inventory and the inventory they look at.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Keeps the open view; opening or closing prints a line, and closing restores a 5-slot Crafting
 * view.
 */
public class HumanEntity {
	private final String nombre;
	private final PlayerInventory inventario = new PlayerInventory();
	private InventoryView vista = new InventoryView(new Inventory(5, "Crafting"));

	public HumanEntity(String nombre) {
		this.nombre = nombre;
	}

	public String getName() {
		return nombre;
	}

	public PlayerInventory getInventory() {
		return inventario;
	}

	public InventoryView getOpenInventory() {
		return vista;
	}

	public InventoryView openInventory(Inventory inventory) {
		System.out.println("[" + nombre + "] opens \"" + org.bukkit.ChatColor.stripColor(inventory.getTitle()) + "\" (" + inventory.getSize() + " slots)");
		vista = new InventoryView(inventory);
		return vista;
	}

	public void closeInventory() {
		System.out.println("[" + nombre + "] closes the inventory");
		vista = new InventoryView(new Inventory(5, "Crafting"));
	}
}
