/*
 * Builds and updates the inventory screens of a two-player card game on a Bukkit server, where a
 * total above 20 loses the round and three round wins end the match. crearInventarioJuego either
 * closes out a won match (messages, sounds, bet payout, removal) or opens fresh 54-slot boards
 * through crearInventarioInicioTurno, lays out each player's own inventory with setLado when
 * inicio is set, and draws a card with generarCarta. stand fills the standing player's board, then
 * either passes the turn, rebuilding both boards from the current one, or settles the round
 * through finalizarRonda, which marks the win in the hotbars and hands over to TaskManager. Game
 * state lives in Partida and JugadorPazaak, and these methods read and change it together with
 * each player's open top inventory.
 */
package pz.ajneb97.juego;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pz.ajneb97.Pazaak;
import pz.ajneb97.otros.TaskManager;
import pz.ajneb97.otros.Utilidades;

/**
 * Holds only static methods and no fields, so every call gets its state from the Partida, the
 * JugadorPazaak objects, the config and the inventories each player has open at that moment.
 */
public class InventarioManager {

	/**
	 * Opens the same 9-slot inventory for both players, so later countdown changes to it are seen
	 * by both. The title's %time% starts at 5, and the task is started with the name in nombreJugador.
	 */
	public static void crearInventarioInicio(Player jugador1,Player jugador2,Pazaak plugin,String nombreJugador){
		FileConfiguration config = plugin.getConfig();
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryStartingTitle").replace("%time%", "5")));
		ItemStack item = null;
		// The material is picked from the server version text: if it contains 1.13 the flattened
		// material name is used, otherwise the legacy pane with a data value. Any version string
		// without 1.13 takes the legacy branch, whatever its number. The same check repeats for
		// every item built in this class.
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
		}else {
			item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 15);
		}
		
		// All nine slots, 0 through 8 inclusive, start as the same dark pane so the countdown can
		// recolor them.
		for(int i=0;i<=8;i++){
			inv.setItem(i, item);
		}
		
		
		//Como es temporal, no es necesario añadirlos al inventario
		jugador1.openInventory(inv);
		jugador2.openInventory(inv);
		
		
		TaskManager task = new TaskManager(plugin);
		//Hacer que se cierre a los 5 segundos,entonces se ejecuta el otro task
		task.empezarJuegoTask(nombreJugador);

	}
	
	/**
	 * Recolors the start screen one step per remaining second, working inward from both ends: 4
	 * sets slots 0 and 8 red, 3 sets 1 and 7 red, 2 sets 2 and 6 yellow, 1 sets 3 and 5 yellow,
	 * and 0 sets the middle slot 4 lime. Each step writes only its own pair, so earlier steps stay
	 * visible and calls from 4 down to 0 fill the whole bar. Any other tiempo leaves inv
	 * unchanged.
	 */
	public static void crearInventarioCountdown(int tiempo,Inventory inv){
		if(tiempo == 4){
			ItemStack item = null;
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("RED_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 14);
			}
			
			inv.setItem(0, item);
			inv.setItem(8, item);
			
		}else if(tiempo == 3){
			ItemStack item = null;
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("RED_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 14);
			}
			
			inv.setItem(1, item);
			inv.setItem(7, item);
		}else if(tiempo == 2){
			ItemStack item = null;
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("YELLOW_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
			}
			
			inv.setItem(2, item);
			inv.setItem(6, item);
		}else if(tiempo == 1){
			ItemStack item = null;
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("YELLOW_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 4);
			}
			
			inv.setItem(3, item);
			inv.setItem(5, item);
		}else if(tiempo == 0){
			ItemStack item = null;
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("LIME_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 5);
			}
			
			inv.setItem(4, item);
		}
	}
	
	/**
	 * Moves the match on after a round: if either player has three round wins the match is closed
	 * and the method returns; otherwise both boards are rebuilt empty, the own inventories are
	 * laid out when inicio is true, the state becomes INGAME and the turn player draws a card.
	 */
	public static void crearInventarioJuego(Partida partida,FileConfiguration config,boolean inicio,Pazaak plugin){
		
		if(partida.getJugador1().getGanadas() >= 3 || partida.getJugador2().getGanadas() >= 3){
			JugadorPazaak ganador = null;
			
			// Both checks run one after the other, so if both players reached 3 wins, jugador2
			// ends up as ganador.
			if(partida.getJugador1().getGanadas() >= 3){
				ganador = partida.getJugador1();
			}
			if(partida.getJugador2().getGanadas() >= 3){
				ganador = partida.getJugador2();
			}
			
			String prefix = ChatColor.translateAlternateColorCodes('&',config.getString("Messages.prefix")+" ");
			partida.getJugador1().getPlayer().sendMessage(prefix+ChatColor.translateAlternateColorCodes('&',config.getString("Messages.pazaakWin")
					.replace("%player%", ganador.getNombre())));
			partida.getJugador2().getPlayer().sendMessage(prefix+ChatColor.translateAlternateColorCodes('&',config.getString("Messages.pazaakWin")
					.replace("%player%", ganador.getNombre())));

			
			JugadorPazaak perdedor = null;
			
			// The loser is whichever of the two players is not ganador, found by comparing with
			// jugador1 through equals.
			if(ganador.equals(partida.getJugador1())){
				perdedor = partida.getJugador2();
			}else{
				perdedor = partida.getJugador1();
			}
			
			// Sound settings are a text of name;volume;pitch split on semicolons; for example
			// NAME;1;0.5 gives volume 1 and pitch 0.5. The volume part goes through
			// Integer.valueOf, so it must be a whole number. The setting is enabled only when its
			// text reads exactly true.
			if(config.getString("Config.Sounds.winRound.enabled").equals("true")){
				String[] separados = config.getString("Config.Sounds.winRound.sound").split(";");
				Sound sound = Sound.valueOf(separados[0]);
				ganador.getPlayer().playSound(ganador.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));			
			}
			
			if(config.getString("Config.Sounds.loseRound.enabled").equals("true")){
				String[] separados = config.getString("Config.Sounds.loseRound.sound").split(";");
				Sound sound = Sound.valueOf(separados[0]);
				perdedor.getPlayer().playSound(perdedor.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));			
			}
			
			//Ganar apuesta
			double apuesta = partida.getApuesta();
			// A bet of 0 means no bet was made and skips the payout. Otherwise the winner is paid
			// twice the stake, e.g. apuesta 50 deposits 100, and both messages show 100.0 because
			// the double is joined into the text as is.
			if(apuesta != 0){
				plugin.getEconomy().depositPlayer(ganador.getPlayer(), (apuesta*2));
				ganador.getPlayer().sendMessage(prefix+ChatColor.translateAlternateColorCodes('&',config.getString("Messages.winBet").replace("%bet%", (apuesta*2)+"")));
				perdedor.getPlayer().sendMessage(prefix+ChatColor.translateAlternateColorCodes('&',config.getString("Messages.loseBet").replace("%player%", ganador.getNombre())
						.replace("%bet%", (apuesta*2)+"")));
			}
			
			// The match is removed under the winner's name, then both screens close and finalizar
			// runs; the return skips the round setup below.
			plugin.removerPartida(ganador.getNombre());
			
			ganador.getPlayer().closeInventory();
			perdedor.getPlayer().closeInventory();
			partida.finalizar();
			return;
		}
		
		// Passing null as invCartas skips card copying, so both card grids start empty; the true
		// flag only matters when cards are copied.
		crearInventarioInicioTurno(partida,config,null,true);
		// setLado runs once for each side, with the roles swapped, so each player gets their own
		// name on the left and the opponent's on the right.
		if(inicio == true){
			
			setLado(partida.getTurno(),partida.getContrincante(),config);
			setLado(partida.getContrincante(),partida.getTurno(),config);
		}
		partida.setEstado("INGAME");
		
		// generarCarta reads each player's open top inventory, so it has to come after
		// crearInventarioInicioTurno has opened the new boards.
		generarCarta(partida.getTurno(),partida.getContrincante(),config,partida,plugin);
	}
	
	/**
	 * Opens a new 54-slot board for each player: the turn player's titled from inventoryTurnTitle,
	 * the opponent's with a fixed "<name> Turn" title. When invCartas is given, its cards are
	 * copied in, swapped between the two grids per invertido for the turn player and per the
	 * opposite flag for the opponent.
	 */
	public static void crearInventarioInicioTurno(Partida partida,FileConfiguration config,Inventory invCartas,boolean invertido){
		// This is applied to the player who is not on turn, before either board is rebuilt.
		partida.getContrincante().reiniciarCartaJugada();
		
		String nombrePlayerTurno = partida.getTurno().getNombre();
		//Crear inventario del que ese el turno
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',config.getString("Messages.inventoryTurnTitle")
				.replace("%player%", nombrePlayerTurno)));
		ItemStack item = null;
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
		}else {
			item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 15);
		}
		
		// Frame panes cover rows 0 and 4 (slots 0-8 and 36-44) and columns 0, 4 and 8 of rows 1-3
		// and 5, which leaves two 3x3 card grids (10-12, 19-21, 28-30 and 14-16, 23-25, 32-34) and
		// the bottom-row slots for the totals.
		for(int i=0;i<=8;i++){
			inv.setItem(i, item);
		}
		
		for(int i=36;i<=44;i++){
			inv.setItem(i, item);
		}
		
		inv.setItem(9, item);
		inv.setItem(18, item);
		inv.setItem(27, item);
		inv.setItem(45, item);
		inv.setItem(13, item);
		inv.setItem(22, item);
		inv.setItem(31, item);
		inv.setItem(49, item);
		inv.setItem(17, item);
		inv.setItem(26, item);
		inv.setItem(35, item);
		inv.setItem(53, item);
		
		
		//Total
		int amount = partida.getTurno().getPuntos();
		// A stack of 0 would leave no visible item, so a zero total is shown as one paper while
		// the name still reads the true total; e.g. 0 points gives 1 paper named with total 0, and
		// 13 points gives a stack of 13.
		if(amount==0){
			amount++;
		}
		item = new ItemStack(Material.PAPER,amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", partida.getTurno().getPuntos()+"")));
		item.setItemMeta(meta);
		inv.setItem(47, item);
		
		//Total Enemigo
		amount = partida.getContrincante().getPuntos();
		if(amount==0){
			amount++;
		}
		item = new ItemStack(Material.PAPER,amount);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", partida.getContrincante().getPuntos()+"")));
		item.setItemMeta(meta);
		inv.setItem(51, item);
		
		if(invCartas != null){
			setCartasEnInventario(inv, invCartas, invertido);
		}
		
		partida.getTurno().getPlayer().openInventory(inv);
		
		
		//Crear inventario nuevo contrario
		inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',"&2"+nombrePlayerTurno+" Turn"));
		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
		}else {
			item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 15);
		}
		
		for(int i=0;i<=8;i++){
			inv.setItem(i, item);
		}

		for(int i=36;i<=44;i++){
			inv.setItem(i, item);
		}

		inv.setItem(9, item);
		inv.setItem(18, item);
		inv.setItem(27, item);
		inv.setItem(45, item);
		inv.setItem(13, item);
		inv.setItem(22, item);
		inv.setItem(31, item);
		inv.setItem(49, item);
		inv.setItem(17, item);
		inv.setItem(26, item);
		inv.setItem(35, item);
		inv.setItem(53, item);
		
		//Total
		amount = partida.getContrincante().getPuntos();
		if(amount==0){
			amount++;
		}
		item = new ItemStack(Material.PAPER,amount);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", partida.getContrincante().getPuntos()+"")));
		item.setItemMeta(meta);
		inv.setItem(47, item);
		
		//Total Enemigo
		amount = partida.getTurno().getPuntos();
		if(amount==0){
			amount++;
		}
		item = new ItemStack(Material.PAPER,amount);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", partida.getTurno().getPuntos()+"")));
		item.setItemMeta(meta);
		inv.setItem(51, item);
		
		if(invCartas != null){
			// The flag is inverted here; when stand passes true, the player who just stood, now
			// contrincante, gets the grids unswapped, the same layout as on their own previous
			// board.
			setCartasEnInventario(inv, invCartas, !invertido);
		}
		
		partida.getContrincante().getPlayer().openInventory(inv);
	}
	
	
	/**
	 * Copies every non-empty card slot from invCartas into inv. With invertido the left and right
	 * grids trade places: left-grid slot i goes to i+4 and right-grid slot i goes to i-4, e.g. 19
	 * goes to 23 and 32 goes to 28; without it each card keeps its slot. Empty or AIR slots are
	 * skipped, so the target slot keeps whatever it already held.
	 */
	private static void setCartasEnInventario(Inventory inv,Inventory invCartas,boolean invertido){
		//Copiar las 3 columnas del inventario
		//Slots: 10,11,12 / 19,20,21 / 28,29,30
		//Slots cambiados:14,15,16 / 23,24,25 / 32,33,34
		for(int i=10;i<=12;i++){
			if(invCartas.getItem(i) != null && !invCartas.getItem(i).getType().equals(Material.AIR)){
				if(invertido==true){
					inv.setItem(i+4, invCartas.getItem(i));
				}else{
					inv.setItem(i, invCartas.getItem(i));
				}
			}
			
		}
		for(int i=19;i<=21;i++){
			if(invCartas.getItem(i) != null && !invCartas.getItem(i).getType().equals(Material.AIR)){
				if(invertido==true){
					inv.setItem(i+4, invCartas.getItem(i));
				}else{
					inv.setItem(i, invCartas.getItem(i));
				}
			}
		}
		for(int i=28;i<=30;i++){
			if(invCartas.getItem(i) != null && !invCartas.getItem(i).getType().equals(Material.AIR)){
				if(invertido==true){
					inv.setItem(i+4, invCartas.getItem(i));
				}else{
					inv.setItem(i, invCartas.getItem(i));
				}
			}
		}
		
		// The right-grid loops run after the left-grid ones; since reads come from invCartas and
		// writes go to inv, and the two grids do not overlap, a swap never overwrites a card
		// copied earlier.
		for(int i=14;i<=16;i++){
			if(invCartas.getItem(i) != null && !invCartas.getItem(i).getType().equals(Material.AIR)){
				if(invertido==true){
					inv.setItem(i-4, invCartas.getItem(i));
				}else{
					inv.setItem(i, invCartas.getItem(i));
				}
			}
		}
		for(int i=23;i<=25;i++){
			if(invCartas.getItem(i) != null && !invCartas.getItem(i).getType().equals(Material.AIR)){
				if(invertido==true){
					inv.setItem(i-4, invCartas.getItem(i));
				}else{
					inv.setItem(i, invCartas.getItem(i));
				}
			}
		}
		for(int i=32;i<=34;i++){
			if(invCartas.getItem(i) != null && !invCartas.getItem(i).getType().equals(Material.AIR)){
				if(invertido==true){
					inv.setItem(i-4, invCartas.getItem(i));
				}else{
					inv.setItem(i, invCartas.getItem(i));
				}
			}
		}
	}
	
	/**
	 * Lays out jugador's own player inventory, not the board: pane filler, two name heads, the
	 * deck, four hidden slots and three buttons. In the standard player inventory, slots 0-8 are
	 * the hotbar and 9-35 are main storage.
	 */
	public static void setLado(JugadorPazaak jugador, JugadorPazaak contrincante,FileConfiguration config) {
		Inventory playerInventory = jugador.getPlayer().getInventory();

		ItemStack item = null;
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
		}else {
			item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 15);
		}
		// Slots 3-5 get panes here, but the three buttons written at the end of this method
		// replace them.
		playerInventory.setItem(3, item);
		playerInventory.setItem(4, item);
		playerInventory.setItem(5, item);
		for(int i=10;i<=16;i++){
			playerInventory.setItem(i, item);
		}
		
		playerInventory.setItem(22, item);
		
		for(int i=27;i<=35;i++){
			playerInventory.setItem(i, item);
		}
		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("PLAYER_HEAD"));
		}else {
			item = new ItemStack(397, 1,(short)3);
		}
		ItemMeta metaSkull = item.getItemMeta();
		metaSkull.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&2&l"+jugador.getNombre()));
		item.setItemMeta(metaSkull);
		// The heads at 9 and 17 bracket the pane row 10-16: own name on the left, opponent's on
		// the right.
		playerInventory.setItem(9, item);
		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("PLAYER_HEAD"));
		}else {
			item = new ItemStack(397, 1,(short)3);
		}
		metaSkull = item.getItemMeta();
		metaSkull.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&2&l"+contrincante.getNombre()));
		item.setItemMeta(metaSkull);
		playerInventory.setItem(17, item);
		
		//Crear Baraja
		jugador.crearBaraja();
		ArrayList<String> cartas = jugador.getBaraja().getCartas();
		// Deck cards go into consecutive slots from 18; a four-card deck fills 18 to 21 and leaves
		// the pane at 22 between the deck and the ? heads.
		int slot=18;
		for(int i=0;i<cartas.size();i++){
			
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("PLAYER_HEAD"));
			}else {
				item = new ItemStack(397, 1,(short)3);
			}
			
			ItemMeta meta = item.getItemMeta();
			// Cards whose text contains a minus sign get a red name and all others a blue one; the
			// same text then picks the head through Utilidades.getCabeza.
			if(cartas.get(i).contains("-")){
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&l"+cartas.get(i)));
			}else{
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1&l"+cartas.get(i)));
			}
			item.setItemMeta(meta);
			
			item = Utilidades.getCabeza(item,cartas.get(i));

			playerInventory.setItem(slot, item);
			slot++;
		}
		
		
		//Poner interrogaciones en los slots 23 a 26
		for(int i=23;i<=26;i++){
	
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("PLAYER_HEAD"));
			}else {
				item = new ItemStack(397, 1,(short)3);
			}	
			ItemMeta meta = item.getItemMeta();
			
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&7&l?"));
			
			item.setItemMeta(meta);

			// Each ? head gets the same fixed texture through Utilidades.setTextura, using a fixed
			// id and encoded texture value.
			item = Utilidades.setTextura(item, "c40f45ed-4212-4515-8937-48ab090ddfa4", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNmU1Mjg2YzQ3MGY2NmZmYTFhMTgzMzFjYmZmYjlhM2MyYTQ0MjRhOGM3MjU5YzQ0MzZmZDJlMzU1ODJhNTIyIn19fQ==");

			playerInventory.setItem(i, item);
		}
		
		//Poner 3 botones en el inventario (Finalizar turno,Stand,Finalizar Juego)
		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("BLUE_TERRACOTTA"));
		}else {
			item = new ItemStack(159, 1,(short)11);


		}
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryEndTurn")));
		item.setItemMeta(meta);
		
		// End turn goes in slot 3, followed by stand in 4 and end game in 5, all named from
		// config.
		playerInventory.setItem(3, item);

		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("ORANGE_TERRACOTTA"));
		}else {
			item = new ItemStack(159, 1,(short)1);
		}
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryStand")));
		item.setItemMeta(meta);
		
		playerInventory.setItem(4, item);

		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("RED_TERRACOTTA"));
		}else {
			item = new ItemStack(159, 1,(short)14);

		}
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryEndGame")));
		item.setItemMeta(meta);
		
		playerInventory.setItem(5, item);
	}
	
	
	/**
	 * Draws a random card for jugador, places it on both boards, adds it to jugador's points and
	 * refreshes both totals. Both boards are read from each player's open top inventory, so they
	 * must already be open when this runs.
	 */
	public static void generarCarta(JugadorPazaak jugador, JugadorPazaak contrincante,FileConfiguration config,Partida partida,Pazaak plugin){
		Inventory invJugador = jugador.getPlayer().getOpenInventory().getTopInventory();
		Inventory invContrincante = contrincante.getPlayer().getOpenInventory().getTopInventory();
		
		int slot = Utilidades.getSlotDisponible(invJugador);
		// The opponent sees the card four slots further right, which maps the left grid onto the
		// right one, e.g. 11 becomes 15 and 28 becomes 32.
		int slotContrario = slot+4;
		
		Random r = new Random();
		// nextInt(10) yields 0 to 9, so numero runs from 1 to 10; a roll of 9 gives a 10.
		int numero = r.nextInt(10)+1;
		
		ItemStack item = null;
		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("PLAYER_HEAD"));
		}else {
			item = new ItemStack(397, 1,(short)3);
		}		
		
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&2&l"+numero));
		
		item.setItemMeta(meta);

		item = Utilidades.getCabeza(item, numero+"");

		invJugador.setItem(slot, item);		
		invContrincante.setItem(slotContrario, item);
		
		// Points are raised before cambiarTotal so the new total is shown; e.g. 12 plus a drawn 7
		// shows 19 at 47 on jugador's board and at 51 on the opponent's.
		jugador.aumentarPuntos(numero);
		
		//Cambiar total
		cambiarTotal(invJugador, invContrincante, jugador.getPuntos(), config);

		
		if(config.getString("Config.Sounds.generateCard.enabled").equals("true")){
			String[] separados = config.getString("Config.Sounds.generateCard.sound").split(";");
			Sound sound = Sound.valueOf(separados[0]);
			jugador.getPlayer().playSound(jugador.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));
			contrincante.getPlayer().playSound(contrincante.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));
		}
		
		//Si está activada opcion de stand automatico,ver si se cumple para hacerlo
		if(config.getString("Config.automatic_stand").equals("true")){
			// Only an exact total of 20 triggers it, and only when jugador is not already
			// standing. stand then passes the turn or settles the round, and the return skips
			// resetting the state to INGAME, so stand's CHANGING remains.
			if(jugador.estaEnStand() == false && jugador.getPuntos()==20){
				stand(jugador, contrincante, config, partida, plugin);
				return;

			}
		}
		
		partida.setEstado("INGAME");
	}
	
	/**
	 * Shows jugador's new total at 47 of their board and at 51 of the opponent's.
	 */
	public static void cambiarTotal(Inventory invJugador,Inventory invContrincante,int puntosNuevos,FileConfiguration config){
		// Unlike crearInventarioInicioTurno, there is no bump for zero here; the stack size is the
		// total itself.
		ItemStack item = new ItemStack(Material.PAPER,puntosNuevos);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", puntosNuevos+"")));
		item.setItemMeta(meta);		
		
		invJugador.setItem(47, item);
		invContrincante.setItem(51, item);
	}
	
	/**
	 * jugador, on turn, stands: gray panes fill the rest of their card area. With both standing
	 * the round is decided, otherwise the turn passes.
	 */
	public static void stand(JugadorPazaak jugador, JugadorPazaak contrincante,FileConfiguration config,Partida partida,Pazaak plugin){
		ItemStack item = null;
		//Poner al player en stand
		jugador.stand();
		
		//Llenar inventario de ese player con vidrios grises
		int nuevoSlot;
		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("GRAY_STAINED_GLASS_PANE"));
		}else {
			item = new ItemStack(160, 1,(short)7);
		}
		
		// Fills every free slot of the standing player's board with gray panes until
		// getSlotDisponible reports -1, also placing a pane at the mirrored slot (+4) of the
		// opponent's board each time.
		while(true){
			nuevoSlot = Utilidades.getSlotDisponible(jugador.getPlayer().getOpenInventory().getTopInventory());
			
			if(nuevoSlot == -1){
				//Lleno, salir del loop
				break;
			}else{			
				jugador.getPlayer().getOpenInventory().getTopInventory().setItem(nuevoSlot, item);
				contrincante.getPlayer().getOpenInventory().getTopInventory().setItem(nuevoSlot+4, item);
			}
			
		}
		
		if(config.getString("Config.Sounds.stand.enabled").equals("true")){
			String[] separados = config.getString("Config.Sounds.stand.sound").split(";");
			Sound sound = Sound.valueOf(separados[0]);
			jugador.getPlayer().playSound(jugador.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));
			contrincante.getPlayer().playSound(contrincante.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));

		}
		
		// With both players standing the round ends: the state goes to CHANGING, busts are checked
		// first, then the totals are compared.
		if(jugador.estaEnStand() && contrincante.estaEnStand()){
			//Finalizar ronda, ver quien ganó
			partida.setEstado("CHANGING");
			
			// jugador1's bust is tested first, so if both are above 20, jugador2 wins. Examples:
			// 22 vs 18 goes to jugador2, 19 vs 17 to jugador1, and 19 vs 19 is a draw with a null
			// winner. The final equality branch is reached only when the totals are equal.
			if(partida.getJugador1().getPuntos() > 20){
				//El otro gano porque obtuvo más de 20
				finalizarRonda(partida, partida.getJugador2(), config,plugin);
			}else if(partida.getJugador2().getPuntos() > 20){
				//El otro gano porque obtuvo más de 20
				finalizarRonda(partida, partida.getJugador1(), config,plugin);
			}else{
				//Ninguno obtuvo mas de 20 de puntos
				if(partida.getJugador1().getPuntos() > partida.getJugador2().getPuntos()){
					finalizarRonda(partida, partida.getJugador1(), config,plugin);
				}else if(partida.getJugador2().getPuntos() > partida.getJugador1().getPuntos()){
					finalizarRonda(partida, partida.getJugador2(), config,plugin);
				}else if(partida.getJugador1().getPuntos() == partida.getJugador2().getPuntos()){
					//Empate
					finalizarRonda(partida, null, config,plugin);
				}
			}
		}else{
			//Roba carta el otro
			partida.setEstado("CHANGING");
			// cambiarTurno runs first so the boards are built for the new turn player. The
			// top-inventory argument is read before the new boards open, so it is jugador's
			// current board, and its left grid (jugador's cards) moves to the right on the new
			// turn player's board.
			partida.cambiarTurno();			
			InventarioManager.crearInventarioInicioTurno(partida,config,jugador.getPlayer().getOpenInventory().getTopInventory(), true);
		
			TaskManager task = new TaskManager(plugin);
			task.cambiarTurno(jugador.getPlayer(),true);
		}
	}
	
	/**
	 * Settles a round, with null ganador meaning a draw. In both cases each player's current board
	 * is reopened as a copy under a result title, reiniciar runs on both players,
	 * cambiarTurnoInicial is called, and TaskManager.cambiarRonda receives the player names.
	 */
	public static void finalizarRonda(Partida partida,JugadorPazaak ganador,FileConfiguration config,Pazaak plugin){
		JugadorPazaak perdedor = null;
		boolean empate = false;
		
		if(ganador == null){
			//empate
			empate = true;
		}else{
			if(ganador.equals(partida.getJugador1())){
				perdedor = partida.getJugador2();
			}else{
				perdedor = partida.getJugador1();
			}
		}
		
		if(empate == true){
			if(config.getString("Config.Sounds.drawRound.enabled").equals("true")){
				String[] separados = config.getString("Config.Sounds.drawRound.sound").split(";");
				Sound sound = Sound.valueOf(separados[0]);
				partida.getJugador1().getPlayer().playSound(partida.getJugador1().getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));			
				partida.getJugador2().getPlayer().playSound(partida.getJugador2().getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));
			}
			
			// A new inventory with the same contents is opened because an inventory's title is set
			// when it is created.
			Inventory newInv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryDrawTitle")));
			// Contents are read from the board each player has open, before reiniciar runs on
			// either player.
			ItemStack[] contents = partida.getJugador1().getPlayer().getOpenInventory().getTopInventory().getContents();
			newInv.setContents(contents);
			partida.getJugador1().getPlayer().openInventory(newInv);
			
			newInv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryDrawTitle")));
			contents = partida.getJugador2().getPlayer().getOpenInventory().getTopInventory().getContents();
			newInv.setContents(contents);
			partida.getJugador2().getPlayer().openInventory(newInv);
			
			
			partida.getJugador1().reiniciar();
			partida.getJugador2().reiniciar();
			partida.cambiarTurnoInicial();
			
			TaskManager task = new TaskManager(plugin);
			// In a draw, the second argument is a fixed text instead of a loser's name.
			task.cambiarRonda(partida.getJugador1().getNombre(), "Pazaak Draw");
			
		}else{
			ganador.agregarGanada();
			
			if(config.getString("Config.Sounds.winRound.enabled").equals("true")){
				String[] separados = config.getString("Config.Sounds.winRound.sound").split(";");
				Sound sound = Sound.valueOf(separados[0]);
				ganador.getPlayer().playSound(ganador.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));			
			}
			
			if(config.getString("Config.Sounds.loseRound.enabled").equals("true")){
				String[] separados = config.getString("Config.Sounds.loseRound.sound").split(";");
				Sound sound = Sound.valueOf(separados[0]);
				perdedor.getPlayer().playSound(perdedor.getPlayer().getLocation(), sound, Integer.valueOf(separados[1]), Float.valueOf(separados[2]));			
			}
			
			//Agregar un check a la izquierda que sea prioridad el vacío
			
			int pos = 0;
			// The win marker goes into the winner's hotbar at the first empty slot among 0, 1 and
			// 2, scanned left to right; e.g. 0 filled and 1 empty gives 1. If all three are
			// filled, pos keeps 0.
			Inventory inv = ganador.getPlayer().getInventory();
			if(inv.getItem(0) != null && !inv.getItem(0).getType().equals(Material.AIR)){
				if(inv.getItem(1) != null && !inv.getItem(1).getType().equals(Material.AIR)){
					if(inv.getItem(2) == null || inv.getItem(2).getType().equals(Material.AIR)){
						pos = 2;
					}
				}else{
					pos = 1;
				}
			}else{
				pos = 0;
			}
			
			ItemStack item = null;

			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("LIME_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(160, 1,(short)5);
			}
			
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryWin")));
			item.setItemMeta(meta);
			
			inv.setItem(pos, item);
			
			// Both players get a result title naming the winner.
			Inventory newInv  = Bukkit.createInventory(null, 54,ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryWinTitle").replace("%player%", ganador.getNombre())));
			ItemStack[] contents = ganador.getPlayer().getOpenInventory().getTopInventory().getContents();
			newInv.setContents(contents);
			ganador.getPlayer().openInventory(newInv);
			
			
			pos = 0;
			// The loser gets the same named marker from the right end, at the first empty slot
			// among 8, 7 and 6. Over the rounds, each hotbar's left side marks that player's own
			// wins and its right side the opponent's.
			inv = perdedor.getPlayer().getInventory();
			if(inv.getItem(8) != null && !inv.getItem(8).getType().equals(Material.AIR)){
				if(inv.getItem(7) != null && !inv.getItem(7).getType().equals(Material.AIR)){
					if(inv.getItem(6) == null || inv.getItem(6).getType().equals(Material.AIR)){
						pos = 6;
					}
				}else{
					pos = 7;
				}
			}else{
				pos = 8;
			}
			
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("LIME_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(160, 1,(short)5);
			}
			meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryWin")));
			item.setItemMeta(meta);
			
			inv.setItem(pos, item);
			
			newInv  = Bukkit.createInventory(null, 54,ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryWinTitle").replace("%player%", ganador.getNombre())));
			contents = perdedor.getPlayer().getOpenInventory().getTopInventory().getContents();
			newInv.setContents(contents);
			perdedor.getPlayer().openInventory(newInv);
			
			//Reiniciar jugadores
			ganador.reiniciar();
			perdedor.reiniciar();
			
			// This runs after both players are reset, and before TaskManager takes over for the
			// next round.
			partida.cambiarTurnoInicial();
			
			TaskManager task = new TaskManager(plugin);
			task.cambiarRonda(ganador.getNombre(), perdedor.getNombre());
		}
	}
	

	/**
	 * Opens empty boards for both players: frame only, with both totals reading 0 on a single
	 * paper. Both arguments null selects the draw title and opens the boards for jugador1 and
	 * jugador2; otherwise the win title naming ganador is used and the boards open for ganador and
	 * perdedor.
	 */
	public static void crearInventarioLimpio(JugadorPazaak ganador,JugadorPazaak perdedor,FileConfiguration config,Partida partida){
		if(ganador == null && perdedor == null){
			Inventory inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',config.getString("Messages.inventoryDrawTitle")));
			ItemStack item = null;
			
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(160,1,(short) 15);
			}	
			
			for(int i=0;i<=8;i++){
				inv.setItem(i, item);
			}
			
			for(int i=36;i<=44;i++){
				inv.setItem(i, item);
			}
			
			inv.setItem(9, item);
			inv.setItem(18, item);
			inv.setItem(27, item);
			inv.setItem(45, item);
			inv.setItem(13, item);
			inv.setItem(22, item);
			inv.setItem(31, item);
			inv.setItem(49, item);
			inv.setItem(17, item);
			inv.setItem(26, item);
			inv.setItem(35, item);
			inv.setItem(53, item);
			
			item = new ItemStack(Material.PAPER,1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
			item.setItemMeta(meta);
			inv.setItem(47, item);
			
			item = new ItemStack(Material.PAPER,1);
			meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
			item.setItemMeta(meta);
			inv.setItem(51, item);

			partida.getJugador1().getPlayer().openInventory(inv);
			
			inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',config.getString("Messages.inventoryDrawTitle")));
			
			if(Bukkit.getVersion().contains("1.13")) {
				item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
			}else {
				item = new ItemStack(160,1,(short) 15);
			}
			
			for(int i=0;i<=8;i++){
				inv.setItem(i, item);
			}

			for(int i=36;i<=44;i++){
				inv.setItem(i, item);
			}

			inv.setItem(9, item);
			inv.setItem(18, item);
			inv.setItem(27, item);
			inv.setItem(45, item);
			inv.setItem(13, item);
			inv.setItem(22, item);
			inv.setItem(31, item);
			inv.setItem(49, item);
			inv.setItem(17, item);
			inv.setItem(26, item);
			inv.setItem(35, item);
			inv.setItem(53, item);
			
			//Total
			item = new ItemStack(Material.PAPER,1);
			meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
			item.setItemMeta(meta);
			inv.setItem(47, item);
			
			//Total Enemigo
			meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
			item.setItemMeta(meta);
			inv.setItem(51, item);

			partida.getJugador2().getPlayer().openInventory(inv);
			return;
		}
		
		// Only reached when ganador or perdedor is set; the title names ganador for both players.
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',config.getString("Messages.inventoryWinTitle")
				.replace("%player%", ganador.getNombre())));
		ItemStack item = null;
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
		}else {
			item = new ItemStack(160,1,(short) 15);
		}
		
		for(int i=0;i<=8;i++){
			inv.setItem(i, item);
		}
		
		for(int i=36;i<=44;i++){
			inv.setItem(i, item);
		}
		
		inv.setItem(9, item);
		inv.setItem(18, item);
		inv.setItem(27, item);
		inv.setItem(45, item);
		inv.setItem(13, item);
		inv.setItem(22, item);
		inv.setItem(31, item);
		inv.setItem(49, item);
		inv.setItem(17, item);
		inv.setItem(26, item);
		inv.setItem(35, item);
		inv.setItem(53, item);
		
		item = new ItemStack(Material.PAPER,1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
		item.setItemMeta(meta);
		inv.setItem(47, item);
		
		item = new ItemStack(Material.PAPER,1);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
		item.setItemMeta(meta);
		inv.setItem(51, item);
		
		
		ganador.getPlayer().openInventory(inv);
		
		inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',config.getString("Messages.inventoryWinTitle")
				.replace("%player%", ganador.getNombre())));
		
		if(Bukkit.getVersion().contains("1.13")) {
			item = new ItemStack(Material.getMaterial("BLACK_STAINED_GLASS_PANE"));
		}else {
			item = new ItemStack(160,1,(short) 15);
		}
		
		for(int i=0;i<=8;i++){
			inv.setItem(i, item);
		}

		for(int i=36;i<=44;i++){
			inv.setItem(i, item);
		}

		inv.setItem(9, item);
		inv.setItem(18, item);
		inv.setItem(27, item);
		inv.setItem(45, item);
		inv.setItem(13, item);
		inv.setItem(22, item);
		inv.setItem(31, item);
		inv.setItem(49, item);
		inv.setItem(17, item);
		inv.setItem(26, item);
		inv.setItem(35, item);
		inv.setItem(53, item);
		
		//Total
		item = new ItemStack(Material.PAPER,1);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
		item.setItemMeta(meta);
		inv.setItem(47, item);
		
		//Total Enemigo
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.inventoryTotal").replace("%total%", "0")));
		item.setItemMeta(meta);
		inv.setItem(51, item);
		
		perdedor.getPlayer().openInventory(inv);
	}
}
