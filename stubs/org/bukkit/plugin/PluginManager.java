// Stand-in for the Bukkit API, not the real one: the loaded plugins and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record EventHandlerMethod(Listener listener, Method method) {}

	private final Map<String, JavaPlugin> pluginsByName = new HashMap<String, JavaPlugin>();
	private final List<EventHandlerMethod> eventHandlerMethods = new ArrayList<EventHandlerMethod>();

	public void addPlugin(String name, JavaPlugin plugin){
		pluginsByName.put(name, plugin);
	}

	public JavaPlugin getPlugin(String name){
		return pluginsByName.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		// Bukkit also finds non-public handlers; this stub finds only public ones.
		for( Method method : listener.getClass().getMethods() ){
			if( method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 ){
				eventHandlerMethods.add(new EventHandlerMethod(listener, method));
			}
		}
	}

	//Calls each handler whose parameter type the event is
	public void callEvent(Object event){
		for( EventHandlerMethod eventHandlerMethod : eventHandlerMethods ){
			if( eventHandlerMethod.method().getParameterTypes()[0].isInstance(event) ){
				try {
					eventHandlerMethod.method().invoke(eventHandlerMethod.listener(), event);
				} catch (InvocationTargetException e) {
					// Bukkit logs a failing handler and carries on; this stub throws instead,
					// stopping the dispatch.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to a listener", e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

}
