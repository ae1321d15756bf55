// Stand-in for the Bukkit API's FileConfiguration: a YAML file read with snakeyaml, by dotted path.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Reads the YAML once, then walks dotted paths through nested maps, giving null where a step
 * fails.
 */
public class FileConfiguration {
	private final Map<?, ?> datos;

	public FileConfiguration(File archivo) {
		try (InputStream entrada = new FileInputStream(archivo)) {
			datos = new Yaml().load(entrada);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + archivo, e);
		}
	}

	public Object get(String path) {
		Object valor = datos;
		for (String parte : path.split("\\.")) {
			if (!(valor instanceof Map)) {
				return null;
			}
			valor = ((Map<?, ?>) valor).get(parte);
		}
		return valor;
	}

	public String getString(String path) {
		Object valor = get(path);
		return valor == null ? null : valor.toString();
	}
}
