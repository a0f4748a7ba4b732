package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

/** Stand-in for the game's TextFieldWidget: a text cut to its most characters. */
public class TextFieldWidget extends Widget {

    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    /**
     * The font, position and size are ignored here; the game's widget uses them for drawing and
     * hit testing.
     */
    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent message) {
        super(message);
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146180_a(String newText) {
        text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
    }

    public String func_146179_b() {
        return text;
    }

    /** The stand-in game replaces whole texts, so it keeps no cursor. */
    public void func_146202_e() {
    }

    public void func_146195_b(boolean isFocused) {
        focused = isFocused;
    }

    public boolean isFocused() {
        return focused;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().field_71466_p.drawn.add("[" + func_230458_i_().getString() + ": " + text + "]");
    }
}
