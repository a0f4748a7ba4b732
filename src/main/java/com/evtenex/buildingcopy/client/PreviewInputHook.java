package com.evtenex.buildingcopy.client;

import com.evtenex.buildingcopy.preview.PreviewController;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Forge-bus handler that consumes the mouse scroll wheel while a live preview is
 * active, so repositioning it (scroll = Y, Shift+scroll = X, Ctrl+scroll = Z)
 * doesn't double as hotbar slot switching.
 */
public class PreviewInputHook {

    @SubscribeEvent
    public void onMouseScroll(InputEvent.MouseScrollEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Does nothing unless a preview is active and field_71462_r is null; otherwise the scroll
        // passes through untouched.
        if (!PreviewController.isActive() || mc.field_71462_r != null) {
            return;
        }
        double delta = event.getScrollDelta();
        if (delta == 0) {
            return;
        }
        // Only the sign is used: deltas of 3.0 and 0.5 both become +1.
        int direction = delta > 0 ? 1 : -1;
        // The first match wins, so with Shift and Ctrl held together the preview moves on X.
        if (Screen.func_231173_s_()) {
            PreviewController.nudgeX(direction);
        } else if (Screen.func_231172_r_()) {
            PreviewController.nudgeZ(direction);
        } else {
            PreviewController.nudgeY(direction);
        }
        // Cancelled only after a nudge; zero-delta events pass through.
        event.setCanceled(true);
    }
}
