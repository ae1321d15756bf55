// Stand-in for the Bukkit API's server facade: the one server of the stand-in console.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Map<String, Player> jugadores;
	private static BukkitScheduler scheduler;
	private static PluginManager pluginManager;
	private static ServicesManager servicesManager;

	static {
		reiniciar();
	}

	/** Stand-in only: a new, empty server. */
	public static void reiniciar() {
		jugadores = new HashMap<>();
		scheduler = new BukkitScheduler();
		pluginManager = new PluginManager();
		servicesManager = new ServicesManager();
	}

	/** Stand-in only: a player joins. */
	public static void agregarJugador(Player jugador) {
		jugadores.put(jugador.getName().toLowerCase(), jugador);
	}

	/** A 1.12.2 server; the system property mc.version names another, such as 1.13. */
	public static String getVersion() {
		return "git-Stand-in (MC: " + System.getProperty("mc.version", "1.12.2") + ")";
	}

	public static Player getPlayer(String nombre) {
		// Exact names only; Bukkit also matches name prefixes.
		return jugadores.get(nombre.toLowerCase());
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		// Any size is accepted; Bukkit needs a multiple of 9.
		return new Inventory(size, title);
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ServicesManager getServicesManager() {
		return servicesManager;
	}
}
