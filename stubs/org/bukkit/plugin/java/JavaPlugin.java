// Stand-in for the Bukkit API's JavaPlugin: its config in plugins/<name>/config.yml and its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File carpeta;
	private FileConfiguration config;
	private final Map<String, PluginCommand> comandos = new HashMap<>();

	/** Stand-in only: what the server's loader gives the plug-in from plugin.yml. */
	public void iniciar(File carpeta, Iterable<String> nombresComandos) {
		this.carpeta = carpeta;
		for (String nombre : nombresComandos) {
			comandos.put(nombre, new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return comandos.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Throws on a missing file; Bukkit gives an empty config over the jar's defaults.
			config = new FileConfiguration(new File(carpeta, "config.yml"));
		}
		return config;
	}

	/** Writes the jar's config.yml to the plug-in's folder when it is not there yet. */
	public void saveDefaultConfig() {
		File archivo = new File(carpeta, "config.yml");
		if (archivo.exists()) {
			return;
		}
		carpeta.mkdirs();
		try (InputStream entrada = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(entrada, archivo.toPath());
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + archivo, e);
		}
	}
}
