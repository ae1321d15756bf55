// Stand-in for the Bukkit API's RegisteredServiceProvider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final T proveedor;

	public RegisteredServiceProvider(T proveedor) {
		this.proveedor = proveedor;
	}

	public T getProvider() {
		return proveedor;
	}
}
