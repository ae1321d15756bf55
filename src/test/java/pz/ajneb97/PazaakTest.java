/*
 * Drives the plug-in through Consola script lines and checks what players see on their boards and
 * in their own inventories, along with balances and match state. Before each test a fresh server
 * is set up with alice and bob at 100 each, and empezar brings a match with a bet of 10 past its
 * countdown. Each "wait N" advances N times 20 ticks, so the waits follow the tasks' 20 and 40
 * tick schedules.
 */
package pz.ajneb97;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import consola.Consola;
import pz.ajneb97.juego.Baraja;
import pz.ajneb97.juego.InventarioManager;
import pz.ajneb97.juego.JugadorPazaak;
import pz.ajneb97.juego.Partida;
import pz.ajneb97.otros.Utilidades;

/**
 * The plug-in as the stand-in console loads and drives it: players join, type the command,
 * click and wait.
 */
public class PazaakTest {

	/**
	 * Gives the plug-in its data folder, deleted after each test.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	/**
	 * Player messages are read from standard output, so it is redirected here and restored in
	 * restaurar.
	 */
	private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	private final PrintStream consola = System.out;
	private Pazaak plugin;

	@Before
	public void iniciar() throws Exception {
		System.setOut(new PrintStream(salida, true));
		plugin = (Pazaak) Consola.iniciar(carpeta.getRoot());
		ejecutar("join alice 100", "join bob 100");
	}

	@After
	public void restaurar() {
		System.setOut(consola);
	}

	private static void ejecutar(String... lineas) {
		for (String linea : lineas) {
			Consola.ejecutar(linea);
		}
	}

	private static Inventory tablero(String nombre) {
		return Bukkit.getPlayer(nombre).getOpenInventory().getTopInventory();
	}

	private double saldo(String nombre) {
		return plugin.getEconomy().getBalance(Bukkit.getPlayer(nombre));
	}

	private static String nombre(ItemStack item) {
		return ChatColor.stripColor(item.getItemMeta().getDisplayName());
	}

	/** A match with a bet of 10, past the countdown: alice on turn with her first card. */
	private Partida empezar() {
		// Six seconds: the countdown timer first runs at tick 20 and shows 4, reaches 0 at tick
		// 100, and starts the first round at tick 120.
		ejecutar("cmd alice pazaak bob 10", "wait 6");
		return plugin.getPartida("alice");
	}

	@Test
	public void comandoAbreLaCuentaAtrasYCobraLaApuesta() {
		// The three failures are no arguments (usage), an offline player, and a bet of 500 against
		// a balance of 100. None of them charges anyone or opens a board.
		ejecutar("cmd alice pazaak", "cmd alice pazaak carl", "cmd alice pazaak bob 500");
		assertNull(plugin.getPartida("alice"));
		assertEquals(5, tablero("alice").getSize());
		assertEquals(100, saldo("alice"), 0);
		assertTrue(salida.toString().contains("Use: /pazaak"));
		assertTrue(salida.toString().contains("carl is not online"));

		ejecutar("cmd alice pazaak bob 10");
		assertNotNull(plugin.getPartida("bob"));
		assertEquals(9, tablero("bob").getSize());
		// During the countdown both players have the same inventory open.
		assertSame(tablero("alice"), tablero("bob"));
		assertEquals(90, saldo("alice"), 0);
		assertEquals(90, saldo("bob"), 0);
	}

	@Test
	public void cuentaAtrasLlegaALaPrimeraRonda() {
		ejecutar("cmd alice pazaak bob", "wait 1");
		assertEquals(14, tablero("bob").getItem(0).getDurability());
		assertEquals(14, tablero("bob").getItem(8).getDurability());
		assertEquals(15, tablero("bob").getItem(4).getDurability());
		// This brings the countdown to tick 100, the last number. One more second starts the
		// round.
		ejecutar("wait 4");
		assertEquals(5, tablero("bob").getItem(4).getDurability());
		ejecutar("wait 1");
		Partida partida = plugin.getPartida("bob");
		JugadorPazaak alice = partida.getTurno();
		assertEquals("alice", alice.getNombre());
		assertEquals("INGAME", partida.getEstado());
		// The first card has been dealt to alice, and slot 47 shows her total as the item amount.
		assertTrue(alice.getPuntos() >= 1);
		assertNotNull(tablero("alice").getItem(10));
		assertEquals(alice.getPuntos(), tablero("alice").getItem(47).getAmount());
		assertEquals("End turn", nombre(Bukkit.getPlayer("bob").getInventory().getItem(3)));
	}

	@Test
	public void standYFinDeRonda() {
		Partida partida = empezar();
		JugadorPazaak alice = partida.getJugador1();
		JugadorPazaak bob = partida.getJugador2();
		// alice stands, so the turn goes to bob and her card area, mirrored four slots right,
		// shows the stand mark.
		ejecutar("click alice own 4");
		assertTrue(alice.estaEnStand());
		assertSame(bob, partida.getTurno());
		assertEquals(7, tablero("alice").getItem(11).getDurability());
		assertEquals(7, tablero("bob").getItem(15).getDurability());

		// The wait lets bob's first card be dealt. His stand then ends the round with both
		// standing, so the state is CHANGING.
		ejecutar("wait 1", "click bob own 4");
		assertEquals("CHANGING", partida.getEstado());
		// At 40 ticks cambiarRonda shows clean boards. At 80 the next round begins with bob
		// starting and alice's total reset.
		ejecutar("wait 2");
		assertNull(tablero("alice").getItem(10));
		assertEquals("Total: 0", nombre(tablero("bob").getItem(47)));
		ejecutar("wait 2");
		assertSame(bob, partida.getTurno());
		assertEquals(0, alice.getPuntos());
		assertTrue(bob.getPuntos() >= 1);
		assertNotNull(tablero("bob").getItem(10));
	}

	@Test
	public void terceraRondaGanadaTerminaLaPartida() {
		// The paper set aside before the match must come back through Partida.finalizar when it
		// ends.
		Bukkit.getPlayer("alice").getInventory().setItem(0, new ItemStack(Material.PAPER, 5));
		Partida partida = empezar();
		JugadorPazaak alice = partida.getJugador1();
		alice.agregarGanada();
		alice.agregarGanada();
		// Two wins plus this round make 3, so four seconds later the match is gone. alice gets
		// back twice the bet (90 + 20 = 110), bob stays at 90, and the End turn button is no
		// longer in her inventory.
		InventarioManager.finalizarRonda(partida, alice, plugin.getConfig(), plugin);
		ejecutar("wait 4");
		assertNull(plugin.getPartida("alice"));
		assertEquals(110, saldo("alice"), 0);
		assertEquals(90, saldo("bob"), 0);
		assertEquals(5, tablero("alice").getSize());
		assertEquals(5, Bukkit.getPlayer("alice").getInventory().getItem(0).getAmount());
		assertNull(Bukkit.getPlayer("alice").getInventory().getItem(3));
	}

	@Test
	public void finalizarTurno() {
		Partida partida = empezar();
		JugadorPazaak alice = partida.getJugador1();
		JugadorPazaak bob = partida.getJugador2();
		// End turn passes to bob, and a second later he is dealt a card, shown on alice's board at
		// 14, four right of his 10.
		ejecutar("click alice own 3");
		assertSame(bob, partida.getTurno());
		ejecutar("wait 1");
		assertTrue(bob.getPuntos() >= 1);
		assertNotNull(tablero("alice").getItem(14));

		// With the opponent standing the turn stays, and a new card comes
		alice.stand();
		bob.reiniciar();
		ejecutar("click bob own 3", "wait 1");
		assertSame(bob, partida.getTurno());
		assertTrue(bob.getPuntos() >= 1);
	}

	@Test
	public void finalizarJuegoDaLaPartidaAlOtro() {
		empezar();
		// bob may end the match even when not on turn, and the win and the pot go to alice.
		ejecutar("click bob own 5");
		assertNull(plugin.getPartida("alice"));
		assertEquals(110, saldo("alice"), 0);
		assertEquals(90, saldo("bob"), 0);
	}

	@Test
	public void cartaDeLaBarajaUnaPorTurno() {
		Partida partida = empezar();
		JugadorPazaak alice = partida.getJugador1();
		Inventory propio = Bukkit.getPlayer("alice").getInventory();
		String carta = nombre(propio.getItem(18));
		// For example, a first card of 5 and a side card "-2" give 3.
		int total = alice.getPuntos() + Integer.valueOf(carta);
		ejecutar("click alice own 18");
		assertEquals(total, alice.getPuntos());
		assertNull(propio.getItem(18));
		// The first dealt card took slot 10, so the side card lands in 11 (15 on bob's board), and
		// the totals sit at 47 and 51.
		assertEquals(carta, nombre(tablero("alice").getItem(11)));
		assertEquals(carta, nombre(tablero("bob").getItem(15)));
		assertEquals("Total: " + total, nombre(tablero("alice").getItem(47)));
		assertEquals("Total: " + total, nombre(tablero("bob").getItem(51)));

		// A second card this turn, or a card out of turn, changes nothing
		ejecutar("click alice own 19", "click bob own 18");
		assertEquals(total, alice.getPuntos());
		assertNotNull(propio.getItem(19));
		assertNotNull(Bukkit.getPlayer("bob").getInventory().getItem(18));
		assertEquals(0, partida.getJugador2().getPuntos());
	}

	@Test
	public void reglasDeTurnoYRonda() {
		JugadorPazaak alice = new JugadorPazaak(Bukkit.getPlayer("alice"));
		JugadorPazaak bob = new JugadorPazaak(Bukkit.getPlayer("bob"));
		// Built directly with no bet. The constructor still empties both players' own inventories.
		Partida partida = new Partida(alice, bob, 0);
		assertSame(alice, partida.getTurno());
		partida.cambiarTurno();
		assertSame(bob, partida.getTurno());
		assertSame(alice, partida.getContrincante());
		partida.cambiarTurnoInicial();
		assertSame(bob, partida.getTurno());
		partida.cambiarTurnoInicial();
		assertSame(alice, partida.getTurno());

		alice.crearBaraja();
		Baraja baraja = alice.getBaraja();
		alice.agregarGanada();
		alice.aumentarPuntos(7);
		alice.stand();
		alice.jugarCarta();
		alice.reiniciar();
		assertEquals(0, alice.getPuntos());
		assertFalse(alice.estaEnStand() || alice.haJugadoCarta());
		assertEquals(1, alice.getGanadas());
		assertSame(baraja, alice.getBaraja());
	}

	@Test
	public void barajaYSlotDisponible() {
		Baraja baraja = new Baraja();
		assertEquals(4, baraja.getCartas().size());
		for (String carta : baraja.getCartas()) {
			assertTrue(carta, carta.matches("[+-][1-6]"));
		}

		// An empty 54-slot inventory is filled slot by slot, checking that slots come back in
		// board order and then -1.
		Inventory inv = Bukkit.createInventory(null, 54, "");
		int[] orden = {10, 11, 12, 19, 20, 21, 28, 29, 30};
		for (int slot : orden) {
			assertEquals(slot, Utilidades.getSlotDisponible(inv));
			inv.setItem(slot, new ItemStack(Material.PAPER));
		}
		assertEquals(-1, Utilidades.getSlotDisponible(inv));
	}

	@Test
	public void standAutomaticoEnEspejoEnElTableroContrario() {
		Partida partida = empezar();
		JugadorPazaak alice = partida.getJugador1();
		JugadorPazaak bob = partida.getJugador2();
		FileConfiguration config = plugin.getConfig();
		// bob stands, so reaching 20 stands alice and ends the round with her win.
		bob.stand();
		// Cards are random: deal from 10 until one makes 20, which stands alice and ends the round
		for (int i = 0; i < 500 && alice.getGanadas() == 0; i++) {
			alice.reiniciar();
			alice.aumentarPuntos(10);
			InventarioManager.crearInventarioInicioTurno(partida, config, null, true);
			InventarioManager.generarCarta(alice, bob, config, partida, plugin);
		}
		assertEquals(1, alice.getGanadas());
		// Each slot of alice's card area matches bob's board four slots to the right.
		for (int slot : new int[] {10, 11, 12, 19, 20, 21, 28, 29, 30}) {
			assertEquals(tablero("alice").getItem(slot).getDurability(), tablero("bob").getItem(slot + 4).getDurability());
		}
		for (int slot : new int[] {17, 26, 35}) {
			assertEquals(15, tablero("bob").getItem(slot).getDurability());
		}
	}
}
