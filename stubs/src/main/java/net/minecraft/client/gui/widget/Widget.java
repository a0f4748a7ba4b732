package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

/** Stand-in for the game's Widget: a labelled control that may be inactive. */
public abstract class Widget {

    /** Active; an inactive widget ignores clicks. */
    public boolean field_230693_o_ = true;
    private final ITextComponent message;

    protected Widget(ITextComponent message) {
        this.message = message;
    }

    public ITextComponent func_230458_i_() {
        return message;
    }

    /** Draws its label, and whether it is inactive. */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().field_71466_p.drawn.add("[" + message.getString() + "]" + (field_230693_o_ ? "" : " (inactive)"));
    }
}
