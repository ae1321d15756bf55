// Stand-in for the Bukkit API's ServicesManager: one provider a service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, Object> proveedores = new HashMap<>();

	/** Stand-in only: as an economy plug-in registers itself. */
	public <T> void register(Class<T> service, T provider) {
		proveedores.put(service, provider);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object proveedor = proveedores.get(service);
		return proveedor == null ? null : new RegisteredServiceProvider<>(service.cast(proveedor));
	}
}
