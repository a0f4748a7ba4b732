/*
 * Unlike Forge's event, it keeps no widget list and has no removeWidget; addWidget goes straight
 * to the screen.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's GuiScreenEvent. */
public class GuiScreenEvent extends Event {

    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }

    public static class InitGuiEvent extends GuiScreenEvent {

        public InitGuiEvent(Screen gui) {
            super(gui);
        }

        /** Posted once a screen has added its own widgets. */
        public static class Post extends InitGuiEvent {

            public Post(Screen gui) {
                super(gui);
            }

            public void addWidget(Widget widget) {
                getGui().func_230480_a_(widget);
            }
        }
    }
}
