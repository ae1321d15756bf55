// Stand-in for the Bukkit API's ItemStack: type, amount, durability and a copied ItemMeta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Type, amount and durability are fixed; getItemMeta hands out a copy, or a fresh SkullMeta for
 * heads, so edits count only after setItemMeta.
 */
public class ItemStack implements Cloneable {
	private final Material tipo;
	private final int cantidad;
	private final short durabilidad;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		tipo = type;
		cantidad = amount;
		durabilidad = damage;
	}

	@Deprecated
	public ItemStack(int type, int amount, short damage) {
		this(Material.getMaterial(type), amount, damage);
	}

	public Material getType() {
		return tipo;
	}

	public int getAmount() {
		return cantidad;
	}

	public short getDurability() {
		return durabilidad;
	}

	public ItemMeta getItemMeta() {
		if (meta == null) {
			return tipo == Material.SKULL_ITEM || tipo == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
		}
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copia = new ItemStack(tipo, cantidad, durabilidad);
		copia.setItemMeta(meta);
		return copia;
	}
}
