package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

/** Stand-in for the game's Button: runs its action when clicked while active. */
public class Button extends Widget {

    public interface IPressable {
        void onPress(Button button);
    }

    private final IPressable onPress;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable onPress) {
        super(title);
        this.onPress = onPress;
    }

    /** A click; returns whether it was taken. */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (!field_230693_o_) return false;
        onPress.onPress(this);
        return true;
    }
}
