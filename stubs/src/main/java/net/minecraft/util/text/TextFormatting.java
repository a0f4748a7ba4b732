package net.minecraft.util.text;

/** Stand-in for the game's TextFormatting: the colours the mod uses, written as formatting codes. */
public enum TextFormatting {
    AQUA('b'), YELLOW('e'), GREEN('a'), RED('c');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
