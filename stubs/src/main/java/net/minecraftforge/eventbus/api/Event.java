package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's Event: something posted on a bus, which a handler may cancel. */
public class Event {

    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
