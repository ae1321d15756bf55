/*
 * Runs the pazaak command. It checks the arguments and that the named player is online, and when a
 * bet is given it makes sure both players can pay before charging either. It then registers a new
 * Partida with the sender as first player and opens the start inventories through
 * InventarioManager. Each failed check sends a configured message and returns true, so the server
 * never prints the command's usage line.
 */
package pz.ajneb97;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import pz.ajneb97.juego.InventarioManager;
import pz.ajneb97.juego.JugadorPazaak;
import pz.ajneb97.juego.Partida;

public class Comando implements CommandExecutor {

	private Pazaak plugin;
	
	public Comando(Pazaak plugin){
		this.plugin = plugin;
	}
	
	/**
	 * /pazaak <player> [bet]: the sender and the named player start a match. With a bet, each
	 * pays it now and the winner gets twice it.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		FileConfiguration config = plugin.getConfig();
		String prefix = ChatColor.translateAlternateColorCodes('&', config.getString("Messages.prefix")+" ");
		// Only players may send the command: any other sender makes this cast throw
		// ClassCastException.
		Player jugador1 = (Player) sender;
		if(args.length == 0){
			jugador1.sendMessage(prefix+ChatColor.translateAlternateColorCodes('&', config.getString("Messages.commandUse")));
			return true;
		}
		Player jugador2 = Bukkit.getPlayer(args[0]);
		if(jugador2 == null){
			jugador1.sendMessage(prefix+ChatColor.translateAlternateColorCodes('&', config.getString("Messages.playerNotOnline").replace("%player%", args[0])));
			return true;
		}
		
		double apuesta = 0;
		if(args.length >= 2){
			// Double.valueOf throws NumberFormatException on text that is not a number, such as
			// "ten".
			apuesta = Double.valueOf(args[1]);
		}
		if(apuesta != 0){
			//Ambos deben poder pagar la apuesta
			for(Player jugador : new Player[]{jugador1,jugador2}){
				if(!plugin.getEconomy().has(jugador, apuesta)){
					String mensaje = prefix+ChatColor.translateAlternateColorCodes('&', config.getString("Messages.noMoney")
							.replace("%player%", jugador.getName()).replace("%bet%", apuesta+""));
					jugador1.sendMessage(mensaje);
					jugador2.sendMessage(mensaje);
					return true;
				}
			}
			plugin.getEconomy().withdrawPlayer(jugador1, apuesta);
			plugin.getEconomy().withdrawPlayer(jugador2, apuesta);
		}
		
		// The Partida constructor puts jugador1, the sender, on turn for the first round and
		// empties both players' own inventories.
		plugin.agregarPartida(new Partida(new JugadorPazaak(jugador1), new JugadorPazaak(jugador2), apuesta));
		InventarioManager.crearInventarioInicio(jugador1, jugador2, plugin, jugador1.getName());
		return true;
	}
}
