// Stand-in for the Bukkit API's Player: what reaches the player is printed.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Prints messages, colour-stripped, and sounds to the console; locations are empty.
 */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {

	public Player(String nombre) {
		super(nombre);
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] message: " + ChatColor.stripColor(message));
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + getName() + "] sound: " + sound + " " + volume + " " + pitch);
	}
}
