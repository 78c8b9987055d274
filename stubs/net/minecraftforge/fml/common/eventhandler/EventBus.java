// Stand-in for Forge's EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    /**
     * A class registers its static methods, an object its own; a target already registered is
     * passed over, as in Forge.
     */
    public void register(Object target) {
        if (listeners.containsKey(target)) return;
        List<Method> methods = new ArrayList<>();
        for (Method method : (target instanceof Class ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) methods.add(method);
        }
        listeners.put(target, methods);
    }

    /**
     * This always returns false and calls listeners in registration order, without Forge's
     * priorities or cancellation.
     */
    public boolean post(Event event) {
        for (Map.Entry<Object, List<Method>> listener : listeners.entrySet()) {
            for (Method method : listener.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener.getKey() instanceof Class ? null : listener.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }
}
