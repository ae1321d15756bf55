// Stand-in for the Bukkit API's Material: the legacy ids used, and the 1.13 names asked for.
package org.bukkit;

/**
 * Finds a constant by exact name or legacy id, else null; the newer names hold id -1.
 */
public enum Material {
	AIR(0), STAINED_CLAY(159), STAINED_GLASS_PANE(160), PAPER(339), SKULL_ITEM(397),
	BLACK_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE, YELLOW_STAINED_GLASS_PANE, LIME_STAINED_GLASS_PANE,
	GRAY_STAINED_GLASS_PANE, PLAYER_HEAD, BLUE_TERRACOTTA, ORANGE_TERRACOTTA, RED_TERRACOTTA;

	private final int id;

	Material() {
		this(-1);
	}

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
