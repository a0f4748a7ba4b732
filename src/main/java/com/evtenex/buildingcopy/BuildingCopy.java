package com.evtenex.buildingcopy;

import com.evtenex.buildingcopy.client.ClientEventHandler;
import com.evtenex.buildingcopy.client.KeyBindings;
import com.evtenex.buildingcopy.client.PauseMenuHook;
import com.evtenex.buildingcopy.client.PreviewInputHook;
import com.evtenex.buildingcopy.client.PreviewRenderer;
import com.evtenex.buildingcopy.client.SelectionRenderer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: the loader builds this class, which registers the config, and on client setup
 * the key bindings and the Forge-bus handlers.
 */
@Mod("buildingcopy")
public class BuildingCopy {

    public BuildingCopy() {
        // Registered while the loader builds the mod, so it loads the file before client setup.
        Config.register();
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        // The bindings exist before the tick handler that polls them is registered.
        KeyBindings.register();
        MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
        MinecraftForge.EVENT_BUS.register(new PauseMenuHook());
        MinecraftForge.EVENT_BUS.register(new PreviewInputHook());
        MinecraftForge.EVENT_BUS.register(new PreviewRenderer());
        MinecraftForge.EVENT_BUS.register(new SelectionRenderer());
    }
}
