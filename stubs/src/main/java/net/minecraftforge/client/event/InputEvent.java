package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's InputEvent. */
public class InputEvent extends Event {

    /** The mouse wheel; cancelled, the hotbar does not move. */
    public static class MouseScrollEvent extends InputEvent {

        private final double scrollDelta;

        public MouseScrollEvent(double scrollDelta) {
            this.scrollDelta = scrollDelta;
        }

        public double getScrollDelta() {
            return scrollDelta;
        }
    }
}
