// Stand-in for the Bukkit API's SkullMeta: a head holds the profile (and texture) set on it.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
	@SuppressWarnings("unused")
	private GameProfile profile;
}
