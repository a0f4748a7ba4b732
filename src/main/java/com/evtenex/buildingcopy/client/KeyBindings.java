/*
 * Holds the mod's ten keybindings as static fields that stay null until register() creates them,
 * all with key code -1 and the shared category, and registers each with ClientRegistry.
 * ClientEventHandler polls these fields every tick, so register() has to run before the first tick
 * reaches handleKeys.
 */
package com.evtenex.buildingcopy.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/**
 * All keybindings for the mod, grouped under one category in Controls.
 * Defaults are left unbound (-1) so they don't collide with anything.
 */
public class KeyBindings {

    /**
     * Shared by all ten bindings so they appear under one category in the controls list.
     */
    private static final String CATEGORY = "key.categories.buildingcopy";

    public static KeyBinding SELECT_POS1;
    public static KeyBinding SELECT_POS2;
    public static KeyBinding COPY;
    public static KeyBinding PASTE;
    public static KeyBinding SAVE_CLIPBOARD;
    public static KeyBinding LOAD_CLIPBOARD;
    public static KeyBinding CLEAR_SELECTION;
    public static KeyBinding UNDO;
    public static KeyBinding ROTATE_CW;
    public static KeyBinding ROTATE_CCW;

    /**
     * Private so the class is used only through its static members.
     */
    private KeyBindings() {
    }

    /**
     * Each call makes new KeyBinding objects and overwrites the fields before registering them.
     */
    public static void register() {
        SELECT_POS1 = new KeyBinding("key.buildingcopy.pos1", -1, CATEGORY);
        SELECT_POS2 = new KeyBinding("key.buildingcopy.pos2", -1, CATEGORY);
        COPY = new KeyBinding("key.buildingcopy.copy", -1, CATEGORY);
        PASTE = new KeyBinding("key.buildingcopy.paste", -1, CATEGORY);
        SAVE_CLIPBOARD = new KeyBinding("key.buildingcopy.save", -1, CATEGORY);
        LOAD_CLIPBOARD = new KeyBinding("key.buildingcopy.load", -1, CATEGORY);
        CLEAR_SELECTION = new KeyBinding("key.buildingcopy.clear", -1, CATEGORY);
        UNDO = new KeyBinding("key.buildingcopy.undo", -1, CATEGORY);
        ROTATE_CW = new KeyBinding("key.buildingcopy.rotatecw", -1, CATEGORY);
        ROTATE_CCW = new KeyBinding("key.buildingcopy.rotateccw", -1, CATEGORY);

        ClientRegistry.registerKeyBinding(SELECT_POS1);
        ClientRegistry.registerKeyBinding(SELECT_POS2);
        ClientRegistry.registerKeyBinding(COPY);
        ClientRegistry.registerKeyBinding(PASTE);
        ClientRegistry.registerKeyBinding(SAVE_CLIPBOARD);
        ClientRegistry.registerKeyBinding(LOAD_CLIPBOARD);
        ClientRegistry.registerKeyBinding(CLEAR_SELECTION);
        ClientRegistry.registerKeyBinding(UNDO);
        ClientRegistry.registerKeyBinding(ROTATE_CW);
        ClientRegistry.registerKeyBinding(ROTATE_CCW);
    }
}
