package net.minecraft.util.text;

/** Stand-in for the game's ITextComponent: a piece of text to show. */
public interface ITextComponent {

    String getString();
}
