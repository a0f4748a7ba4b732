package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

/** Stand-in for the game's pause menu: a title, and what mods add to it. */
public class IngameMenuScreen extends Screen {

    public IngameMenuScreen() {
        super(new StringTextComponent("Game Menu"));
    }
}
