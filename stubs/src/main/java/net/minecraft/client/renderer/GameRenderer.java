package net.minecraft.client.renderer;

/** Stand-in for the game's GameRenderer. */
public class GameRenderer {

    private final ActiveRenderInfo activeRender = new ActiveRenderInfo();

    public ActiveRenderInfo func_215316_n() {
        return activeRender;
    }
}
