// Stellvertreter für org.bukkit.plugin.PluginManager der Bukkit-API, für dieses Projekt geschrieben
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final PrintStream out;
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();

	public PluginManager(PrintStream out) {
		this.out = out;
	}

	// Jede @EventHandler-Methode wird für Events ihres Parametertyps gerufen
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin argument is ignored and handlers run in registration order, while Bukkit
		// sorts them by EventPriority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	public void callEvent(Object event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					out.println("Error in " + handler.getValue().getName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					out.println("Error in " + handler.getValue().getName() + ": " + e);
				}
			}
		}
	}
}
