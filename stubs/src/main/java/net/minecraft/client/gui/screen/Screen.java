package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

/** Stand-in for the game's Screen: a title, widgets and the focused one, drawn as text. */
public abstract class Screen {

    /** The stand-in's keyboard: whether Shift and Ctrl are held, set by the game. */
    public static boolean shiftDown;
    public static boolean controlDown;

    public final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    protected int field_230708_k_;
    protected int field_230709_l_;
    /** Its widgets, in the order they were added. */
    public final List<Widget> field_230710_m_ = new ArrayList<>();
    private Widget focused;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    public void func_231158_b_(Minecraft mc, int width, int height) {
        field_230706_i_ = mc;
        field_230712_o_ = mc.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        focused = null;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public <T extends Widget> T func_230480_a_(T widget) {
        field_230710_m_.add(widget);
        return widget;
    }

    public void func_231035_a_(Widget listener) {
        focused = listener;
    }

    public Widget getListener() {
        return focused;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget widget : field_230710_m_) widget.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /** Text mode has no background to draw. */
    public void func_230446_a_(MatrixStack matrixStack) {
    }

    public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int centreX, int y, int colour) {
        font.drawn.add(text);
    }

    /** Escape closes the screen. */
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // The game's Screen closes on Escape only if func_231177_au__ allows it, and passes other
        // keys to the focused widget; this stub always closes and ignores other keys.
        if (keyCode != 256) return false;
        func_231175_as__();
        return true;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    public boolean func_231177_au__() {
        return true;
    }

    /**
     * Reads a flag the caller sets, where the game reads the live keyboard.
     */
    public static boolean func_231173_s_() {
        return shiftDown;
    }

    public static boolean func_231172_r_() {
        return controlDown;
    }
}
