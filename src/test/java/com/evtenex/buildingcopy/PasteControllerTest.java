/*
 * Starts a paste of a five-block row directly and ticks the game four times, checking what each
 * tick sends with two commands a batch and one tick between batches.
 */
package com.evtenex.buildingcopy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.evtenex.buildingcopy.paste.PasteController;
import com.evtenex.buildingcopy.selection.Selection;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class PasteControllerTest {

    @Test
    void sendsBatchesOfTheConfiguredSizeAfterTheConfiguredWait() throws Exception {
        Game.start("blocksPerTick = 2\nticksBetweenBatches = 1");
        // A row of five states that no /fill merges; the chest's command is over 256 characters.
        Game.play("set 0 64 0 minecraft:stone", "set 1 64 0 minecraft:dirt", "set 2 64 0 minecraft:chest",
                "data 2 64 0 CustomName " + "x".repeat(250), "set 3 64 0 minecraft:stone", "set 4 64 0 minecraft:dirt");
        Selection.setPos1(new BlockPos(0, 64, 0));
        Selection.setPos2(new BlockPos(4, 64, 0));
        ClipboardManager.copyFromSelection();
        // The row is pasted six blocks higher, at y 70.
        PasteController.startPaste(Minecraft.func_71410_x(), new BlockPos(0, 70, 0));

        // Each tick of the game ticks the paste once.
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < 4; i++) ticks.append(Game.play("tick")).append("--\n");
        // The first tick sends two commands and the second only waits; on the third the over-long
        // chest command is reported and dropped without taking a slot, so stone and dirt still go
        // and the paste ends. The finished count is 5, the skipped command included.
        assertEquals("[sent] /setblock 0 70 0 minecraft:stone replace\n"
                + "[sent] /setblock 1 70 0 minecraft:dirt replace\n"
                + "--\n"
                + "--\n"
                + "[chat] §cSkipped a command over 256 characters (likely large block-entity NBT).\n"
                + "[sent] /setblock 3 70 0 minecraft:stone replace\n"
                + "[sent] /setblock 4 70 0 minecraft:dirt replace\n"
                + "[chat] §aPaste finished (5 commands sent). If blocks didn't appear, you likely lack permission"
                + " to run /setblock or /fill here.\n"
                + "--\n"
                + "--\n", ticks.toString());
    }
}
