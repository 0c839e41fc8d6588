// Stand-in for the Bukkit/Spigot 1.7.10 API, written for this plugin: not Bukkit's code.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<Listener>();

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored.
        listeners.add(listener);
    }

    /** Calls each @EventHandler whose parameter is the event's class or a superclass of it. */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            // Handlers run in registration and reflection order, with no priorities or
            // ignoreCancelled as Bukkit's EventHandler offers.
            for (Method handler : listener.getClass().getMethods()) {
                if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes().length == 1
                        && handler.getParameterTypes()[0].isInstance(event)) {
                    try {
                        handler.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        Bukkit.getServer().report("Could not pass " + event.getClass().getSimpleName() + " to "
                                + listener.getClass().getSimpleName() + "." + handler.getName(), e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
