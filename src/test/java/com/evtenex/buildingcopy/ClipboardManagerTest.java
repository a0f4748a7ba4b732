/*
 * Copies a 2x1x2 box once and checks its paste commands under each quarter turn and with air kept,
 * a save and load round trip, and a missing file. The tests share that clipboard and the static
 * rotation, so each one leaves them as it found them: four turns return to 0, and a reload
 * restores the three blocks.
 */
package com.evtenex.buildingcopy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.evtenex.buildingcopy.clipboard.RotationState;
import com.evtenex.buildingcopy.selection.Selection;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClipboardManagerTest {

    @BeforeAll
    static void copy() throws Exception {
        // Fill merging is off so every block gives its own /setblock, and the lists below can be
        // matched block by block.
        Game.start("useFillOptimization = false");
        // A 2x1x2 box: stairs, stone, air, log; the chest above stays out of it.
        Game.play("set 0 64 0 minecraft:oak_stairs[facing=north]", "set 1 64 0 minecraft:stone",
                "set 1 64 1 minecraft:oak_log[axis=x]", "data 1 64 1 CustomName Log");
        Selection.setPos1(new BlockPos(1, 64, 1));
        Selection.setPos2(new BlockPos(0, 64, 0));
        // The corners come high first, yet the box still starts at 0 64 0; of its four places the
        // air one is not counted, leaving 3.
        assertEquals("Copied 3 blocks (2x1x2).", ClipboardManager.copyFromSelection());
    }

    private static List<String> commands() {
        return new ArrayList<>(ClipboardManager.buildPasteCommands(new BlockPos(10, 70, 10)));
    }

    @Test
    void placementsTurnWithTheRotationAndSkipOrKeepAir() throws Exception {
        String log = "{CustomName:\"Log\",id:\"minecraft:oak_log\"}";
        // At 0 degrees the offsets (0,0), (1,0) and (1,1) land on x,z 10,10, 11,10 and 11,11; each
        // expected list runs by z, then x.
        assertEquals(List.of("/setblock 10 70 10 minecraft:oak_stairs[facing=north] replace",
                "/setblock 11 70 10 minecraft:stone replace",
                "/setblock 11 70 11 minecraft:oak_log[axis=x]" + log + " replace"), commands());
        RotationState.rotateClockwise();
        // A clockwise quarter moves offset (dx,dz) to (10-dz, 10+dx): stone (1,0) goes to 10,11
        // and the log (1,1) to 9,11, while north turns east and axis x becomes z.
        assertEquals(List.of("/setblock 10 70 10 minecraft:oak_stairs[facing=east] replace",
                "/setblock 9 70 11 minecraft:oak_log[axis=z]" + log + " replace",
                "/setblock 10 70 11 minecraft:stone replace"), commands());
        RotationState.rotateClockwise();
        // Half a turn gives (10-dx, 10-dz): the log lands on 9,9 and its axis is back to x.
        assertEquals(List.of("/setblock 9 70 9 minecraft:oak_log[axis=x]" + log + " replace",
                "/setblock 9 70 10 minecraft:stone replace",
                "/setblock 10 70 10 minecraft:oak_stairs[facing=south] replace"), commands());
        RotationState.rotateClockwise();
        // Three quarters give (10+dz, 10-dx): stone (1,0) lands on 10,9.
        assertEquals(List.of("/setblock 10 70 9 minecraft:stone replace",
                "/setblock 11 70 9 minecraft:oak_log[axis=z]" + log + " replace",
                "/setblock 10 70 10 minecraft:oak_stairs[facing=west] replace"), commands());
        RotationState.rotateClockwise();
        assertEquals(0, RotationState.getDegrees());

        Game.config("useFillOptimization = false\nincludeAir = true");
        assertTrue(commands().contains("/setblock 10 70 11 minecraft:air replace"));
        Game.config("useFillOptimization = false");
    }

    @Test
    void fileLoadedSavedAndLoadedBackIsEqual() {
        assertEquals("Saved clipboard to first.nbt", ClipboardManager.saveToDisk("first.nbt"));
        RotationState.rotateClockwise();
        assertEquals("Loaded clipboard from first.nbt (3 blocks).", ClipboardManager.loadFromDisk("first.nbt"));
        assertEquals(0, RotationState.getDegrees());
        // The text after one load must come through a further save and load unchanged.
        String loaded = ClipboardManager.getClipboard().serialize().toString();

        ClipboardManager.saveToDisk("second.nbt");
        ClipboardManager.loadFromDisk("second.nbt");
        assertEquals(loaded, ClipboardManager.getClipboard().serialize().toString());
        assertEquals("second.nbt", ClipboardManager.getLastFileName());
        assertEquals(3, commands().size());
    }

    @Test
    void copyLeavesTheFileLastSavedAsItWas() {
        // A later one-block copy must leave kept.nbt alone, and reloading it also gives back the
        // three-block clipboard the other tests use.
        ClipboardManager.saveToDisk("kept.nbt");
        Selection.setPos1(new BlockPos(1, 64, 0));
        Selection.setPos2(new BlockPos(1, 64, 0));
        assertEquals("Copied 1 blocks (1x1x1).", ClipboardManager.copyFromSelection());
        assertEquals("Loaded clipboard from kept.nbt (3 blocks).", ClipboardManager.loadFromDisk("kept.nbt"));
    }

    @Test
    void missingFileIsReportedAndKeepsTheClipboard() {
        assertEquals("File not found: none.nbt", ClipboardManager.loadFromDisk("none.nbt"));
        assertEquals(3, ClipboardManager.getClipboard().getNonAirCount());
    }
}
