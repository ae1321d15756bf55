package pz.ajneb97.juego;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Partida {

	private JugadorPazaak jugador1;
	private JugadorPazaak jugador2;
	private JugadorPazaak turno;
	private JugadorPazaak turnoInicial;
	private double apuesta;
	/**
	 * null until set; the listener acts on clicks only while this is "INGAME", and ending a turn
	 * sets "CHANGING".
	 */
	private String estado;
	//Inventarios propios guardados mientras dura la partida
	private ItemStack[] inventario1;
	private ItemStack[] inventario2;
	
	/**
	 * jugador1 starts the first round. Each player's own inventory is kept aside and emptied, since
	 * the match lays out its buttons, deck and round marks there.
	 */
	public Partida(JugadorPazaak jugador1,JugadorPazaak jugador2,double apuesta){
		this.jugador1 = jugador1;
		this.jugador2 = jugador2;
		this.apuesta = apuesta;
		this.turno = jugador1;
		this.turnoInicial = jugador1;
		// The constructor empties both players' own inventories, so every Partida built, even one
		// never registered, has to reach finalizar to give them back.
		inventario1 = vaciarInventario(jugador1);
		inventario2 = vaciarInventario(jugador2);
	}
	
	private static ItemStack[] vaciarInventario(JugadorPazaak jugador){
		Inventory inv = jugador.getPlayer().getInventory();
		ItemStack[] contenido = inv.getContents();
		// A same-length array of nulls clears every slot and keeps the size.
		inv.setContents(new ItemStack[contenido.length]);
		return contenido;
	}
	
	public JugadorPazaak getJugador1(){
		return jugador1;
	}
	
	public JugadorPazaak getJugador2(){
		return jugador2;
	}
	
	/**
	 * The player of this match with that name, or null.
	 */
	public JugadorPazaak getJugador(String nombre){
		// Exact, case-sensitive match; jugador1 is checked first.
		if(jugador1.getNombre().equals(nombre)){
			return jugador1;
		}
		if(jugador2.getNombre().equals(nombre)){
			return jugador2;
		}
		return null;
	}
	
	public JugadorPazaak getTurno(){
		return turno;
	}
	
	/**
	 * The player not on turn.
	 */
	public JugadorPazaak getContrincante(){
		// JugadorPazaak does not override equals, so this compares identity.
		if(turno.equals(jugador1)){
			return jugador2;
		}
		return jugador1;
	}
	
	public void cambiarTurno(){
		turno = getContrincante();
	}
	
	/**
	 * The player who starts rounds alternates, and the next round starts with them on turn.
	 */
	public void cambiarTurnoInicial(){
		if(turnoInicial.equals(jugador1)){
			turnoInicial = jugador2;
		}else{
			turnoInicial = jugador1;
		}
		turno = turnoInicial;
	}
	
	public double getApuesta(){
		return apuesta;
	}
	
	public String getEstado(){
		return estado;
	}
	
	public void setEstado(String estado){
		this.estado = estado;
	}
	
	/**
	 * The match is over: each player gets their own inventory back.
	 */
	public void finalizar(){
		jugador1.getPlayer().getInventory().setContents(inventario1);
		jugador2.getPlayer().getInventory().setContents(inventario2);
	}
}
