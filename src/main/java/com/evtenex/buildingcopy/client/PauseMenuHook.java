package com.evtenex.buildingcopy.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.IngameMenuScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Adds a "Building Copy" button to the pause menu (esc) so the mod can be driven
 * entirely from a mouse-opened GUI, without needing to know any keybindings.
 */
public class PauseMenuHook {

    @SubscribeEvent
    public void onInitGui(GuiScreenEvent.InitGuiEvent.Post event) {
        // This event fires for every screen; only the pause menu gets the button.
        if (!(event.getGui() instanceof IngameMenuScreen)) {
            return;
        }

        // Fixed spot in the top-left corner of the pause menu.
        int width = 100;
        int height = 20;
        int x = 10;
        int y = 10;

        event.addWidget(new Button(x, y, width, height,
            new StringTextComponent("Building Copy"),
            button -> Minecraft.func_71410_x().func_147108_a(new BuildingCopyScreen())));
    }
}
