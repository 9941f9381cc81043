// Stand-in for Bukkit's PluginManager: plug-ins by name, and listeners that get events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	// Hands the event to every @EventHandler method that takes its type
	public void callEvent(Object event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e.getCause());
					}
	}
}
