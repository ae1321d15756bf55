/*
 * The plug-in's entry point. On enable it writes the default config, takes Vault's economy if a
 * provider is registered, and wires up the command and the click listener. It also holds the list
 * of running matches, which the command, the listener and the tasks find by player name.
 */
package pz.ajneb97;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import pz.ajneb97.juego.Partida;
import pz.ajneb97.juego.PartidaListener;

public class Pazaak extends JavaPlugin {

	private ArrayList<Partida> partidas = new ArrayList<Partida>();
	private Economy economy;

	public void onEnable(){
		saveDefaultConfig();
		//Economia de Vault
		RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
		// With no economy provider registered, economy stays null and getEconomy returns null.
		if(rsp != null){
			economy = rsp.getProvider();
		}
		this.getCommand("pazaak").setExecutor(new Comando(this));
		Bukkit.getPluginManager().registerEvents(new PartidaListener(this), this);
	}
	
	public Economy getEconomy(){
		return economy;
	}
	
	public void agregarPartida(Partida partida){
		partidas.add(partida);
	}
	
	/**
	 * The running match in which either player has that name, or null.
	 */
	public Partida getPartida(String nombre){
		// A linear scan that returns the first match naming that player, so each player is
		// expected to be in at most one match.
		for(Partida partida : partidas){
			if(partida.getJugador(nombre) != null){
				return partida;
			}
		}
		return null;
	}
	
	public void removerPartida(String nombre){
		// When no match names the player, getPartida gives null and remove(null) leaves the list
		// unchanged, unless a null was added.
		partidas.remove(getPartida(nombre));
	}
}
