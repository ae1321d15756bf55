package pz.ajneb97.otros;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class Utilidades {

	//Slots del area de cartas izquierda del tablero, en orden
	private static final int[] SLOTS_CARTAS = {10,11,12,19,20,21,28,29,30};
	
	//Falta el arte de las cartas: todas usan una textura en blanco
	private static final String TEXTURA_VACIA = Base64.getEncoder().encodeToString(
			"{\"textures\":{\"SKIN\":{\"url\":\"\"}}}".getBytes(StandardCharsets.UTF_8));
	
	/**
	 * The first empty slot of the board's left 3x3 card area, or -1 when all are taken.
	 */
	public static int getSlotDisponible(Inventory inv){
		// On the 9-wide board these are columns 1 to 3 of rows 1 to 3, read row by row: 10, 11,
		// 12, then 19, 20, 21, then 28, 29, 30.
		for(int slot : SLOTS_CARTAS){
			ItemStack item = inv.getItem(slot);
			// A slot holding an AIR stack counts as empty, like a null one.
			if(item == null || item.getType().equals(Material.AIR)){
				return slot;
			}
		}
		return -1;
	}
	
	/**
	 * Gives the head a profile with that id and texture value, set on the SkullMeta's profile
	 * field since the API has no method for it.
	 */
	public static ItemStack setTextura(ItemStack item,String id,String textura){
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		// id has to be in UUID text form or fromString throws; the profile has no name.
		GameProfile profile = new GameProfile(UUID.fromString(id), null);
		profile.getProperties().put("textures", new Property("textures", textura));
		try{
			// getDeclaredField sees only the runtime class of meta, not its superclasses. If the
			// field is missing or cannot be set, the trace is printed and the meta goes back
			// without the profile.
			Field campo = meta.getClass().getDeclaredField("profile");
			campo.setAccessible(true);
			campo.set(meta, profile);
		}catch(NoSuchFieldException | IllegalAccessException e){
			e.printStackTrace();
		}
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The head for a card; its name, set before, shows the value.
	 */
	public static ItemStack getCabeza(ItemStack item,String carta){
		// nameUUIDFromBytes is deterministic, so the same card text, e.g. "+3", always gives the
		// same id.
		return setTextura(item, UUID.nameUUIDFromBytes(carta.getBytes(StandardCharsets.UTF_8)).toString(), TEXTURA_VACIA);
	}
}
