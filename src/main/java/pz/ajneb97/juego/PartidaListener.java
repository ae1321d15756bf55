/*
 * Turns clicks by a player in a match into game moves. Every such click is cancelled, and only
 * clicks on the player's own inventory while the state is INGAME go further. End game works for
 * either player at any time, while End turn, Stand and side cards work only for the player on
 * turn. Each move updates the Partida and JugadorPazaak state, then hands board drawing to
 * InventarioManager and delayed steps to TaskManager.
 */
package pz.ajneb97.juego;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import pz.ajneb97.Pazaak;
import pz.ajneb97.otros.TaskManager;
import pz.ajneb97.otros.Utilidades;

public class PartidaListener implements Listener {

	private Pazaak plugin;
	
	public PartidaListener(Pazaak plugin){
		this.plugin = plugin;
	}
	
	/**
	 * The buttons and side cards that setLado puts in the player's own inventory: End turn (3),
	 * Stand (4), End game (5) and the deck (18-21).
	 */
	@EventHandler
	public void alClickear(InventoryClickEvent event){
		Player player = (Player) event.getWhoClicked();
		Partida partida = plugin.getPartida(player.getName());
		if(partida == null){
			return;
		}
		//Durante la partida nada se mueve
		event.setCancelled(true);
		ItemStack item = event.getCurrentItem();
		// Any state other than INGAME, such as CHANGING while a turn passes, ignores the click.
		if(!"INGAME".equals(partida.getEstado()) || item == null || !player.getInventory().equals(event.getClickedInventory())){
			return;
		}
		FileConfiguration config = plugin.getConfig();
		JugadorPazaak jugador = partida.getJugador(player.getName());
		int slot = event.getSlot();
		
		if(slot == 5){
			//Finalizar juego: el otro gana la partida
			JugadorPazaak ganador = partida.getJugador1();
			if(jugador.equals(ganador)){
				ganador = partida.getJugador2();
			}
			// The opponent is raised to 3 round wins, so the redraw sees a finished match. When
			// bob ends a match with a bet of 10, alice ends on 110.
			while(ganador.getGanadas() < 3){
				ganador.agregarGanada();
			}
			InventarioManager.crearInventarioJuego(partida, config, false, plugin);
			return;
		}
		if(!jugador.equals(partida.getTurno())){
			return;
		}
		JugadorPazaak contrincante = partida.getContrincante();
		
		if(slot == 3){
			//Finalizar turno: si el otro esta en stand, el turno sigue
			partida.setEstado("CHANGING");
			// When the opponent is standing, pasado is false: the turn stays and the board is not
			// redrawn here.
			boolean pasado = !contrincante.estaEnStand();
			if(pasado){
				partida.cambiarTurno();
				InventarioManager.crearInventarioInicioTurno(partida, config, player.getOpenInventory().getTopInventory(), true);
			}
			new TaskManager(plugin).cambiarTurno(player, pasado);
		}else if(slot == 4){
			InventarioManager.stand(jugador, contrincante, config, partida, plugin);
		}else if(slot >= 18 && slot <= 21 && !jugador.haJugadoCarta()){
			//Carta de la baraja: +N o -N al total
			jugador.jugarCarta();
			// Integer.valueOf accepts a leading sign, so a card named "+3" adds 3 and "-2"
			// subtracts 2.
			jugador.aumentarPuntos(Integer.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())));
			Inventory invJugador = player.getOpenInventory().getTopInventory();
			Inventory invContrincante = contrincante.getPlayer().getOpenInventory().getTopInventory();
			int nuevoSlot = Utilidades.getSlotDisponible(invJugador);
			invJugador.setItem(nuevoSlot, item);
			// The opponent's board shows the same card four slots to the right, for example slot
			// 11 becomes 15.
			invContrincante.setItem(nuevoSlot+4, item);
			InventarioManager.cambiarTotal(invJugador, invContrincante, jugador.getPuntos(), config);
			// The card leaves the deck, and haJugadoCarta blocks a second card until the flag is
			// reset.
			player.getInventory().setItem(slot, null);
		}
	}
}
