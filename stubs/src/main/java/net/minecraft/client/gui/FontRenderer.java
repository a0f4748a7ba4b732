package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's FontRenderer: keeps each text it is asked to draw, for the game to show. */
public class FontRenderer {

    public final List<String> drawn = new ArrayList<>();
}
