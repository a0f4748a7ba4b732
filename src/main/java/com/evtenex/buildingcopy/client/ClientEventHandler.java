/*
 * Once per client tick, in the end phase and only while both the player and world fields are set,
 * turns every pending keybinding press into the same selection, clipboard, paste and rotation
 * calls the screen offers. It then advances the preview and paste controllers. Results are
 * reported as chat messages through message(), and posString() formats coordinates for both this
 * class and BuildingCopyScreen.
 */
package com.evtenex.buildingcopy.client;

import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.evtenex.buildingcopy.clipboard.RotationState;
import com.evtenex.buildingcopy.paste.PasteController;
import com.evtenex.buildingcopy.preview.PreviewController;
import com.evtenex.buildingcopy.selection.Selection;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client tick hook: polls the keybindings and calls into the controllers.
 */
public class ClientEventHandler {

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both START and END phases; returning early on START keeps the
        // work to once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        // Key handlers call message(), which dereferences field_71439_g, so both fields are
        // checked before anything runs.
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }

        // Keys are handled before the controller ticks, so a paste or preview change made by a key
        // is already in place when those ticks run in the same pass.
        handleKeys(mc);

        PreviewController.tick(mc);
        PasteController.tick(mc);
    }

    private void handleKeys(Minecraft mc) {
        // Each loop keeps calling func_151468_f until it returns false, so every press queued
        // since the last tick runs its action once, repeated presses included.
        while (KeyBindings.SELECT_POS1.func_151468_f()) {
            BlockPos pos = TargetPosHelper.getTargetPos(mc);
            Selection.setPos1(pos);
            message(mc, TextFormatting.AQUA + "Position 1 set to " + posString(pos));
        }

        while (KeyBindings.SELECT_POS2.func_151468_f()) {
            BlockPos pos = TargetPosHelper.getTargetPos(mc);
            Selection.setPos2(pos);
            message(mc, TextFormatting.AQUA + "Position 2 set to " + posString(pos));
        }

        while (KeyBindings.CLEAR_SELECTION.func_151468_f()) {
            Selection.clear();
            message(mc, TextFormatting.YELLOW + "Selection cleared.");
        }

        while (KeyBindings.COPY.func_151468_f()) {
            message(mc, TextFormatting.GREEN + ClipboardManager.copyFromSelection());
        }

        // Save and load both use getLastFileName(), so the keys reuse that name rather than asking
        // for one.
        while (KeyBindings.SAVE_CLIPBOARD.func_151468_f()) {
            message(mc, TextFormatting.GREEN + ClipboardManager.saveToDisk(ClipboardManager.getLastFileName()));
        }

        while (KeyBindings.LOAD_CLIPBOARD.func_151468_f()) {
            message(mc, TextFormatting.GREEN + ClipboardManager.loadFromDisk(ClipboardManager.getLastFileName()));
        }

        // If a live preview is active, PASTE confirms it and builds at the preview's
        // anchor instead of snapping to where you're looking right now.
        while (KeyBindings.PASTE.func_151468_f()) {
            BlockPos anchor;
            if (PreviewController.isActive()) {
                anchor = PreviewController.getAnchor();
                PreviewController.stop();
            } else {
                anchor = TargetPosHelper.getTargetPos(mc);
            }
            message(mc, TextFormatting.GREEN + PasteController.startPaste(mc, anchor));
        }

        while (KeyBindings.UNDO.func_151468_f()) {
            message(mc, TextFormatting.GREEN + PasteController.undoLast(mc));
        }

        // Unlike the screen buttons, the rotation keys do not check for a clipboard first.
        while (KeyBindings.ROTATE_CW.func_151468_f()) {
            RotationState.rotateClockwise();
            message(mc, TextFormatting.AQUA + "Rotation: " + RotationState.getDegrees() + " deg");
        }

        while (KeyBindings.ROTATE_CCW.func_151468_f()) {
            RotationState.rotateCounterClockwise();
            message(mc, TextFormatting.AQUA + "Rotation: " + RotationState.getDegrees() + " deg");
        }
    }

    /**
     * Formats as "x, y, z", for example "10, 64, -3".
     */
    static String posString(BlockPos pos) {
        return pos.func_177958_n() + ", " + pos.func_177956_o() + ", " + pos.func_177952_p();
    }

    static void message(Minecraft mc, String text) {
        mc.field_71439_g.func_146105_b(new StringTextComponent(text), false);
    }
}
