// Stand-in for the Bukkit API's scheduler: runs tasks on ticks, 20 a second, as the console advances them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	private final List<Tarea> tareas = new ArrayList<>();
	private long tick;

	private class Tarea implements BukkitTask {
		private final Runnable accion;
		private final long periodo;
		private long siguiente;
		private boolean cancelada;

		Tarea(Runnable accion, long delay, long periodo) {
			this.accion = accion;
			this.periodo = periodo;
			siguiente = tick + Math.max(1, delay);
		}

		public void cancel() {
			cancelada = true;
		}
	}

	BukkitTask programar(Runnable accion, long delay, long period) {
		Tarea tarea = new Tarea(accion, delay, period);
		tareas.add(tarea);
		return tarea;
	}

	/** Stand-in only: time passes, tick by tick. */
	public void avanzar(long ticks) {
		for (long i = 0; i < ticks; i++) {
			tick++;
			for (Tarea tarea : new ArrayList<>(tareas)) {
				if (!tarea.cancelada && tarea.siguiente == tick) {
					tarea.siguiente += tarea.periodo;
					// A period of 0 runs once here; Bukkit repeats it every tick.
					tarea.cancelada = tarea.periodo <= 0;
					tarea.accion.run();
				}
			}
			tareas.removeIf(tarea -> tarea.cancelada);
		}
	}
}
