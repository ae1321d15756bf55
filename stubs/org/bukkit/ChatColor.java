// Stand-in for the Bukkit API's ChatColor: colour codes in chat and item names.
package org.bukkit;

public final class ChatColor {
	public static final char COLOR_CHAR = '\u00A7';

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote(altColorChar + "") + "(?=[0-9A-Fa-fK-Ok-oRr])", COLOR_CHAR + "");
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll(COLOR_CHAR + "[0-9A-Fa-fK-Ok-oRr]", "");
	}
}
