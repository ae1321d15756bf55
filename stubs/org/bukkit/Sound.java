// Stand-in for the Bukkit API's Sound (1.12 names): the sounds that config.yml names.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BASS, BLOCK_NOTE_PLING, ENTITY_ITEM_PICKUP, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO
}
