package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for the game's Minecraft: the running client's state. */
public class Minecraft {

    private static Minecraft instance;

    public ClientWorld field_71441_e;
    public ClientPlayerEntity field_71439_g;
    public Screen field_71462_r;
    public RayTraceResult field_71476_x;
    public final GameRenderer field_71460_t = new GameRenderer();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Opens a screen, scaled to a 1280x720 window at GUI scale 3; null closes it. */
    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) {
            // The real client sizes the screen from its window's scaled size; this stub always
            // uses 427 by 240.
            screen.func_231158_b_(this, 427, 240);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(screen));
        }
    }

    public RenderTypeBuffers func_228019_au_() {
        return renderTypeBuffers;
    }
}
