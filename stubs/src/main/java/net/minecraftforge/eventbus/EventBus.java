/*
 * The two lists run in parallel: index i pairs each handler method with its object.
 */
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for Forge's EventBus: handlers are called in the order they were registered. */
public class EventBus implements IEventBus {

    private final List<Object> targets = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    @Override
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                targets.add(target);
                handlers.add(method);
            }
        }
    }

    @Override
    public boolean post(Event event) {
        // Stops at the first cancel, whereas Forge still calls handlers marked receiveCanceled.
        for (int i = 0; i < handlers.size() && !event.isCanceled(); i++) {
            if (!handlers.get(i).getParameterTypes()[0].isInstance(event)) continue;
            try {
                handlers.get(i).invoke(targets.get(i), event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
