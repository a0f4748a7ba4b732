package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's FMLClientSetupEvent: posted once on each mod's bus after it is built. */
public class FMLClientSetupEvent extends Event {
}
