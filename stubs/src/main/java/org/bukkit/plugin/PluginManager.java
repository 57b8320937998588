// Stand-in for the game server's API: passes each event to every @EventHandler method that takes it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class))
                handlers.add(e -> {
                    if (m.getParameterTypes()[0].isInstance(e))
                        try {
                            m.invoke(listener, e);
                        } catch (ReflectiveOperationException x) {
                            throw new RuntimeException(x);
                        }
                });
    }

    /**
     * This returns the event here; Bukkit's callEvent returns void.
     */
    public <T extends Event> T callEvent(T event) {
        handlers.forEach(h -> h.accept(event));
        return event;
    }
}
