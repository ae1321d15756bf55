package pz.ajneb97.juego;

import org.bukkit.entity.Player;

public class JugadorPazaak {

	private Player player;
	private int ganadas;
	private int puntos;
	private boolean stand;
	private boolean cartaJugada;
	private Baraja baraja;
	
	public JugadorPazaak(Player player){
		this.player = player;
	}
	
	public Player getPlayer(){
		return player;
	}
	
	public String getNombre(){
		return player.getName();
	}
	
	public int getGanadas(){
		return ganadas;
	}
	
	public void agregarGanada(){
		ganadas++;
	}
	
	public int getPuntos(){
		return puntos;
	}
	
	/**
	 * cantidad is negative for a "-N" side card, so the total can fall; it has no bounds.
	 */
	public void aumentarPuntos(int cantidad){
		puntos = puntos+cantidad;
	}
	
	public void stand(){
		stand = true;
	}
	
	public boolean estaEnStand(){
		return stand;
	}
	
	/**
	 * A side card was played this turn; at most one is.
	 */
	public void jugarCarta(){
		cartaJugada = true;
	}
	
	public boolean haJugadoCarta(){
		return cartaJugada;
	}
	
	public void reiniciarCartaJugada(){
		cartaJugada = false;
	}
	
	/**
	 * A new round: total 0, not standing, no side card played. Round wins and deck stay.
	 */
	public void reiniciar(){
		puntos = 0;
		stand = false;
		cartaJugada = false;
	}
	
	/**
	 * Each call replaces the deck with four new random cards.
	 */
	public void crearBaraja(){
		baraja = new Baraja();
	}
	
	public Baraja getBaraja(){
		return baraja;
	}
}
