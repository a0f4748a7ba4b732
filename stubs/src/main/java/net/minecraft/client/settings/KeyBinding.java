package net.minecraft.client.settings;

/** Stand-in for the game's KeyBinding: counts presses until they are handled. */
public class KeyBinding {

    private final String description;
    private final String category;
    private int pressTime;

    /** keyCode -1 is unbound; the stand-in game presses bindings by name. */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.category = category;
    }

    /** True once for each press not yet handled. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public void press() {
        pressTime++;
    }

    public String func_151464_g() {
        return description;
    }

    public String func_151466_e() {
        return category;
    }
}
