// Stand-in for the Bukkit API's PluginManager: hands each event to the @EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Calls each handler whose parameter accepts the event, in registration order; a handler's
 * exception propagates, where Bukkit logs it instead.
 */
public class PluginManager {
	private final List<Listener> oyentes = new ArrayList<>();
	private final List<Method> metodos = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method metodo : listener.getClass().getMethods()) {
			if (metodo.isAnnotationPresent(EventHandler.class)) {
				oyentes.add(listener);
				metodos.add(metodo);
			}
		}
	}

	public void callEvent(Event event) {
		for (int i = 0; i < metodos.size(); i++) {
			if (metodos.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					metodos.get(i).invoke(oyentes.get(i), event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
