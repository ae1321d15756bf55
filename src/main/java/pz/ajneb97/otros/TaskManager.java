package pz.ajneb97.otros;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

import pz.ajneb97.Pazaak;
import pz.ajneb97.juego.InventarioManager;
import pz.ajneb97.juego.Partida;

public class TaskManager {

	private Pazaak plugin;
	
	public TaskManager(Pazaak plugin){
		this.plugin = plugin;
	}
	
	/**
	 * The countdown on the inventory both players have open: 4 to 0, one a second, and a second
	 * after 0 the first round starts.
	 */
	public void empezarJuegoTask(final String nombreJugador){
		final Partida partida = plugin.getPartida(nombreJugador);
		final Inventory inv = partida.getJugador(nombreJugador).getPlayer().getOpenInventory().getTopInventory();
		new BukkitRunnable(){
			// The first run is 20 ticks (a second) in, then one a second: frames 4 to 0 at seconds
			// 1 to 5, the first round at 6.
			int tiempo = 4;
			public void run(){
				// Compared by reference, so a newer match between the same players does not keep
				// an old countdown running.
				if(plugin.getPartida(nombreJugador) != partida){
					//La partida ya termino
					this.cancel();
				}else if(tiempo >= 0){
					InventarioManager.crearInventarioCountdown(tiempo, inv);
					tiempo--;
				}else{
					this.cancel();
					InventarioManager.crearInventarioJuego(partida, plugin.getConfig(), true, plugin);
				}
			}
		}.runTaskTimer(plugin, 20L, 20L);
	}
	
	/**
	 * jugador's turn has ended; a second later the player on turn is dealt a card. pasado is
	 * false when jugador keeps the turn (the opponent stands): a new turn, so jugador may play a
	 * side card again.
	 */
	public void cambiarTurno(final Player jugador,final boolean pasado){
		final Partida partida = plugin.getPartida(jugador.getName());
		new BukkitRunnable(){
			public void run(){
				// Skips the card if the match ended or was replaced during the delay.
				if(plugin.getPartida(jugador.getName()) != partida){
					return;
				}
				if(!pasado){
					partida.getTurno().reiniciarCartaJugada();
				}
				// Turn and opponent are read when the task runs, a second later, not when it was
				// scheduled.
				InventarioManager.generarCarta(partida.getTurno(), partida.getContrincante(), plugin.getConfig(), partida, plugin);
			}
		}.runTaskLater(plugin, 20L);
	}
	
	/**
	 * After two seconds on the result boards both players see clean boards, and two seconds later
	 * the next round starts (or the match ends, once a player has 3 round wins). perdedor is
	 * "Pazaak Draw" for a draw.
	 */
	public void cambiarRonda(final String ganador,final String perdedor){
		final Partida partida = plugin.getPartida(ganador);
		new BukkitRunnable(){
			// Both steps share one timer 40 ticks apart; limpio tells the first run from the
			// second.
			boolean limpio = false;
			public void run(){
				if(plugin.getPartida(ganador) != partida){
					this.cancel();
				}else if(!limpio){
					limpio = true;
					// For a draw no player is marked on the clean boards.
					if(perdedor.equals("Pazaak Draw")){
						InventarioManager.crearInventarioLimpio(null, null, plugin.getConfig(), partida);
					}else{
						InventarioManager.crearInventarioLimpio(partida.getJugador(ganador), partida.getJugador(perdedor), plugin.getConfig(), partida);
					}
				}else{
					this.cancel();
					InventarioManager.crearInventarioJuego(partida, plugin.getConfig(), false, plugin);
				}
			}
		}.runTaskTimer(plugin, 40L, 40L);
	}
}
