/*
 * Captures six single-block snapshots, each a stone with its own Lock, and checks that the history
 * keeps five and gives them back newest first.
 */
package com.evtenex.buildingcopy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evtenex.buildingcopy.paste.UndoManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class UndoManagerTest {

    @Test
    void keepsTheNewestFiveAndUndoesNewestFirst() throws Exception {
        Game.start(null);
        for (int i = 0; i < 6; i++) {
            Game.play("set " + i + " 64 0 minecraft:stone", "data " + i + " 64 0 Lock k" + i);
            UndoManager.captureBeforePaste(Minecraft.func_71410_x(), List.of(new BlockPos(i, 64, 0)));
        }
        // The sixth capture pushes out the first, that of x 0.
        assertEquals(5, UndoManager.historySize());
        List<String> undone = new ArrayList<>();
        while (UndoManager.hasHistory()) undone.addAll(UndoManager.popUndoCommands());
        // Each command restores the saved state with its NBT, which carries the block's id too.
        assertEquals(List.of("/setblock 5 64 0 minecraft:stone{Lock:\"k5\",id:\"minecraft:stone\"} replace",
                "/setblock 4 64 0 minecraft:stone{Lock:\"k4\",id:\"minecraft:stone\"} replace",
                "/setblock 3 64 0 minecraft:stone{Lock:\"k3\",id:\"minecraft:stone\"} replace",
                "/setblock 2 64 0 minecraft:stone{Lock:\"k2\",id:\"minecraft:stone\"} replace",
                "/setblock 1 64 0 minecraft:stone{Lock:\"k1\",id:\"minecraft:stone\"} replace"), undone);
        // With the history empty, popping gives null.
        assertNull(UndoManager.popUndoCommands());
    }
}
