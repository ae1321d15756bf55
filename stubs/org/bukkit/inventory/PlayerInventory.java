// Stand-in for the Bukkit API's PlayerInventory: hotbar 0-8 and main grid 9-35.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "Inventory");
	}
}
