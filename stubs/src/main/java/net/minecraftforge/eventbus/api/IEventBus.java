package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's IEventBus. */
public interface IEventBus {

    /** Subscribes the object's @SubscribeEvent methods by their one parameter's event type. */
    void register(Object target);

    /** Calls each handler whose type the event is, until one cancels it; returns whether it was. */
    boolean post(Event event);
}
