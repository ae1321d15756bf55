/*
 * Stand-in for a Minecraft server's console: loads the plug-in from plugin.yml as a server does,
 * registers the economy stand-in as Vault's, and reads one line at a time:
 *   join <player> <balance>               a player joins with that balance
 *   cmd <player> <command> [args...]      the player types /<command> [args...]
 *   click <player> board|own <slot>       the player clicks a slot of the open inventory or of their own
 *   wait <seconds>                        time passes (20 ticks a second)
 *   show <player>                         what the player sees, and their balance
 */
package consola;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Consola {
	private static JavaPlugin plugin;
	private static Economia economia;

	public static void main(String[] args) throws Exception {
		iniciar(new File("plugins"));
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));
		String linea;
		while ((linea = entrada.readLine()) != null) {
			System.out.println("> " + linea);
			try {
				ejecutar(linea);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	/** A new server with the economy stand-in, and the plug-in loaded and enabled; plug-ins keep their folders in carpeta. */
	public static JavaPlugin iniciar(File carpeta) throws Exception {
		Bukkit.reiniciar();
		economia = new Economia();
		Bukkit.getServicesManager().register(Economy.class, economia);
		Map<?, ?> descripcion = new Yaml().load(Consola.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) descripcion.get("main")).getDeclaredConstructor().newInstance();
		@SuppressWarnings("unchecked")
		Map<String, ?> comandos = (Map<String, ?>) descripcion.get("commands");
		plugin.iniciar(new File(carpeta, (String) descripcion.get("name")), comandos.keySet());
		plugin.onEnable();
		return plugin;
	}

	public static void ejecutar(String linea) {
		String[] partes = linea.trim().split("\\s+");
		switch (partes[0]) {
		case "join":
			Player nuevo = new Player(partes[1]);
			Bukkit.agregarJugador(nuevo);
			economia.depositPlayer(nuevo, Double.parseDouble(partes[2]));
			break;
		case "cmd":
			PluginCommand comando = plugin.getCommand(partes[2]);
			if (comando == null) {
				System.out.println("Unknown command: " + partes[2]);
			} else {
				comando.execute(jugador(partes[1]), partes[2], Arrays.copyOfRange(partes, 3, partes.length));
			}
			break;
		case "click":
			Player quien = jugador(partes[1]);
			Inventory inventario = partes[2].equals("own") ? quien.getInventory() : quien.getOpenInventory().getTopInventory();
			int slot = Integer.parseInt(partes[3]);
			InventoryClickEvent evento = new InventoryClickEvent(quien, inventario, slot);
			Bukkit.getPluginManager().callEvent(evento);
			// A click not cancelled just removes the item here, while a real server moves it onto
			// the cursor.
			if (!evento.isCancelled() && inventario.getItem(slot) != null) {
				System.out.println("[" + quien.getName() + "] takes " + nombre(inventario.getItem(slot)));
				inventario.setItem(slot, null);
			}
			break;
		case "wait":
			Bukkit.getScheduler().avanzar(20 * Long.parseLong(partes[1]));
			break;
		case "show":
			Player visto = jugador(partes[1]);
			mostrar("open: \"" + ChatColor.stripColor(visto.getOpenInventory().getTopInventory().getTitle()) + "\"", visto.getOpenInventory().getTopInventory());
			mostrar("own inventory:", visto.getInventory());
			System.out.println("balance: " + economia.getBalance(visto));
			break;
		default:
			System.out.println("Lines: join <player> <balance> | cmd <player> <command> [args] | click <player> board|own <slot> | wait <seconds> | show <player>");
		}
	}

	private static Player jugador(String nombre) {
		Player jugador = Bukkit.getPlayer(nombre);
		if (jugador == null) {
			throw new IllegalArgumentException(nombre + " has not joined");
		}
		return jugador;
	}

	private static void mostrar(String cabecera, Inventory inventario) {
		System.out.println(cabecera);
		for (int i = 0; i < inventario.getSize(); i++) {
			ItemStack item = inventario.getItem(i);
			if (item != null) {
				System.out.println("  " + i + ": " + nombre(item) + " x" + item.getAmount());
			}
		}
	}

	private static String nombre(ItemStack item) {
		String nombre = item.getItemMeta().getDisplayName();
		return nombre != null ? ChatColor.stripColor(nombre) : item.getType() + ":" + item.getDurability();
	}
}
