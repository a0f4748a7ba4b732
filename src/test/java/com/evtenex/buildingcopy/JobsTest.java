/*
 * Drives the mod through key presses, menu clicks, wheel scrolls, ticks and frames in one game,
 * started once with stone, planks and a locked chest in the box 0 64 0 to 1 65 0. Clipboard,
 * selection, undo history and config carry over between tests, so most tests copy first and set
 * the config back at the end. Only the rotation test has an @Order; the others run after it, so it
 * alone sees an empty clipboard.
 */
package com.evtenex.buildingcopy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.evtenex.buildingcopy.paste.UndoManager;
import com.evtenex.buildingcopy.selection.Selection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Each job, played in the stand-in game as a player would. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JobsTest {

    /**
     * Every finished paste ends with this line; an undo ends with the same words, Paste replaced
     * by Undo.
     */
    private static final String PASTED = "[chat] §aPaste finished (3 commands sent). If blocks didn't appear,"
            + " you likely lack permission to run /setblock or /fill here.\n";

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
        // Of the box's four places 1 65 0 stays air, so a copy finds 3 blocks.
        Game.play("set 0 64 0 minecraft:stone", "set 1 64 0 minecraft:oak_planks",
                "set 0 65 0 minecraft:chest[facing=west]", "data 0 65 0 Lock abc");
    }

    /** Marks the box from 0 64 0 to 1 65 0 and copies it. */
    private static String copy() {
        Game.play("look 0 64 0", "key key.buildingcopy.pos1", "look 1 65 0", "key key.buildingcopy.pos2");
        return Game.play("key key.buildingcopy.copy");
    }

    private static int count(String text, String part) {
        // The -1 limit keeps trailing empty parts, so a match at the very end still counts: "ax"
        // split on "x" gives two parts, one match.
        return text.split(part, -1).length - 1;
    }

    @Test
    @Order(1)
    void rotateByScreenAndKeyOnceTheClipboardHoldsABuild() {
        Game.play("esc", "click Building Copy");
        // With nothing copied, the rotate button only shows a status line, and Preview & Move
        // below leaves the mod's screen open.
        assertTrue(Game.play("click Rotate CW", "screen").contains("§cClipboard is empty. Copy or load a build first."));
        Game.play("click Building Copy", "click Preview & Move");
        assertTrue(Game.play("screen").contains("== Building Copy =="));

        Game.play("esc");
        copy();
        // Each key press turns 90 degrees: 0 to 90 and back.
        assertEquals("[chat] §bRotation: 90 deg\n", Game.play("key key.buildingcopy.rotatecw"));
        assertEquals("[chat] §bRotation: 0 deg\n", Game.play("key key.buildingcopy.rotateccw"));
        Game.play("esc", "click Building Copy", "click Rotate CCW");
        // Turning counterclockwise from 0 wraps to 270; the next click brings it back to 0 for
        // later tests.
        assertTrue(Game.play("screen").contains("§bRotation: 270 deg"));
        Game.play("click Rotate CW", "esc");
    }

    @Test
    void cornersFromTheCrosshairAndFromThePlayersPlaceThenClear() {
        assertEquals("[chat] §bPosition 1 set to 1, 2, 3\n", Game.play("look 1 2 3", "key key.buildingcopy.pos1"));
        // With nothing under the crosshair, the corner is taken from the player's position.
        assertEquals("[chat] §bPosition 2 set to 4, 5, 6\n", Game.play("look none", "at 4 5 6", "key key.buildingcopy.pos2"));
        assertEquals("[chat] §eSelection cleared.\n", Game.play("key key.buildingcopy.clear"));
        assertFalse(Selection.hasAnyPos());
    }

    @Test
    void copyRefusesAnIncompleteOrTooLargeBox() {
        Game.play("key key.buildingcopy.clear");
        assertEquals("[chat] §aNo complete selection. Set both position 1 and position 2 first.\n",
                Game.play("key key.buildingcopy.copy"));
        Game.play("look 0 0 0", "key key.buildingcopy.pos1", "look 100 19 99", "key key.buildingcopy.pos2");
        // Corners 0 0 0 and 100 19 99 span 101x20x100 = 202000 blocks, over the 200000 limit.
        assertEquals("[chat] §aSelection too large (202000 blocks, limit 200000).\n", Game.play("key key.buildingcopy.copy"));
        Game.play("look 99 19 99", "key key.buildingcopy.pos2");
        // Exactly 200000 blocks is allowed; the build at y 64 lies above this box.
        assertEquals("[chat] §aCopied 0 blocks (100x20x100).\n", Game.play("key key.buildingcopy.copy"));
        assertEquals("[chat] §aCopied 3 blocks (2x2x1).\n", copy());
    }

    @Test
    void saveByKeyAndSaveAs() {
        copy();
        String last = ClipboardManager.getLastFileName();
        assertEquals("[chat] §aSaved clipboard to " + last + "\n", Game.play("key key.buildingcopy.save"));
        Game.play("esc", "click Building Copy", "click Save As...");
        // Save As offers the last file name without its .nbt ending.
        assertTrue(Game.play("screen").contains("[Schematic name: " + last.replace(".nbt", "") + "]"));
        Game.play("type my/house:1", "enter");
        // Slash and colon in the typed name become underscores.
        assertTrue(Game.play("screen").contains("§aSaved clipboard to my_house_1.nbt"));
        Game.play("click Save As...", "type", "enter");
        // An empty name is refused, and no file named just .nbt is written.
        assertTrue(Game.play("screen").contains("§cEnter a name first."));
        Game.play("esc");
        Path folder = Game.dir.resolve("buildingcopy_schematics");
        assertTrue(Files.exists(folder.resolve(last)) && Files.exists(folder.resolve("my_house_1.nbt")));
        assertFalse(Files.exists(folder.resolve(".nbt")));
    }

    @Test
    void loadByKeyAndFromThePagedList() {
        copy();
        File folder = ClipboardManager.getSchematicsDir().toFile();
        for (File file : folder.listFiles()) file.delete();
        // Nine files, s1 the newest.
        for (int i = 9; i >= 1; i--) {
            ClipboardManager.saveToDisk("s" + i + ".nbt");
            // Times fall by 1000 ms per number, so s1 is the newest and s9 the oldest.
            new File(folder, "s" + i + ".nbt").setLastModified(1_000_000_000_000L - i * 1000L);
        }
        assertEquals("[chat] §aLoaded clipboard from s1.nbt (3 blocks).\n", Game.play("key key.buildingcopy.load"));

        String page1 = Game.play("esc", "click Building Copy", "click Load File...", "screen");
        // The list runs newest first, eight files a page, so nine files give two pages, with Prev
        // off on the first.
        assertTrue(page1.contains("[s1]\n[s2]\n[s3]\n[s4]\n[s5]\n[s6]\n[s7]\n[s8]\n[< Prev (1/2)] (inactive)\n[Next >]\n[Back]"));
        assertEquals("The button < Prev (1/2) is inactive.\n", Game.play("click < Prev (1/2)"));
        assertTrue(Game.play("click Next >", "screen").contains("[s9]\n[< Prev (2/2)]\n[Next >] (inactive)"));
        assertTrue(Game.play("click s9", "screen").contains("§aLoaded clipboard from s9.nbt (3 blocks)."));
        Game.play("esc");
    }

    @Test
    void pasteSendsItsCommandsInBatchesIsRefusedWhileBusyAndUndoes() throws Exception {
        // One command per batch and no wait between batches, so each tick sends one command and
        // the steps below show one at a time.
        Game.config("blocksPerTick = 1\nticksBetweenBatches = 0");
        UndoManager.clear();
        copy();
        // Dirt at the paste's first place gives the undo a block other than air to bring back.
        Game.play("set 10 64 10 minecraft:dirt");
        assertEquals("[chat] §aPasting 3 commands (3 blocks) at 10, 64, 10. Requires permission to use /setblock and"
                + " /fill on this server.\n[sent] /setblock 10 64 10 minecraft:stone replace\n",
                Game.play("look 10 64 10", "key key.buildingcopy.paste"));
        assertEquals("[chat] §aA paste is already in progress.\n"
                + "[sent] /setblock 11 64 10 minecraft:oak_planks replace\n", Game.play("key key.buildingcopy.paste"));
        // Undo is refused too, while the third command, the chest with its Lock, finishes the
        // paste.
        assertEquals("[chat] §aA paste/undo is already in progress.\n[sent] /setblock 10 65 10"
                + " minecraft:chest[facing=west]{Lock:\"abc\",id:\"minecraft:chest\"} replace\n" + PASTED,
                Game.play("key key.buildingcopy.undo"));

        // The undo sends one command on the key's tick and one on each of the next two, bringing
        // back dirt and air; with only that paste captured, no step remains.
        assertEquals("[chat] §aUndoing last paste (3 commands). 0 more undo step(s) available.\n"
                + "[sent] /setblock 10 64 10 minecraft:dirt replace\n"
                + "[sent] /setblock 11 64 10 minecraft:air replace\n"
                + "[sent] /setblock 10 65 10 minecraft:air replace\n"
                + PASTED.replace("Paste", "Undo"), Game.play("key key.buildingcopy.undo", "tick 2"));
        assertEquals("[chat] §aNothing to undo.\n", Game.play("key key.buildingcopy.undo"));
        Game.config("");
    }

    @Test
    void previewStartsFromTheScreenMovesWithTheWheelAndPastesAtItsAnchor() {
        copy();
        Game.play("look 20 64 20", "esc", "click Building Copy", "click Preview & Move");
        // Up, then east with Shift, then north with Ctrl; none moves the hotbar.
        assertEquals("", Game.play("scroll 1", "scroll 1 shift", "scroll -1 ctrl", "tick"));
        assertTrue(Game.play("render").contains("box 21 65 19 to 22 66 20 colour 0.30 1.00 0.90 0.60"));
        // Paste uses the preview anchor, not the block under the crosshair.
        assertTrue(Game.play("key key.buildingcopy.paste").startsWith("[chat] §aPasting 3 commands (3 blocks) at 21, 65, 19."));
        assertEquals("The hotbar moved.\n", Game.play("scroll 1"));
    }

    @Test
    void selectionAndPreviewOutlines() throws Exception {
        Game.play("key key.buildingcopy.clear", "look 1 2 3", "key key.buildingcopy.pos1");
        assertEquals("box 1 2 3 to 2 3 4 colour 1.00 0.90 0.20 1.00\n", Game.play("render"));
        Game.play("look 3 2 5", "key key.buildingcopy.pos2");
        // Both corners give one cyan box over 1 2 3 to 3 2 5, drawn out to the far faces at 4 3 6.
        assertEquals("box 1 2 3 to 4 3 6 colour 0.20 0.90 1.00 1.00\n", Game.play("render"));

        // Rows of 4000 and 4001 blocks of air, which is kept.
        Game.config("includeAir = true");
        Game.play("look 0 0 0", "key key.buildingcopy.pos1", "look 3999 0 0", "key key.buildingcopy.pos2",
                "key key.buildingcopy.copy", "look 0 10 0", "esc", "click Building Copy", "click Preview & Move", "tick");
        // With air kept, a row of 4000 blocks draws one translucent box per block.
        assertEquals(4000, count(Game.play("render"), "colour 0.30 1.00 0.90 0.60"));
        Game.play("look 4000 0 0", "key key.buildingcopy.pos2", "key key.buildingcopy.copy",
                "key key.buildingcopy.rotatecw", "look 0 10 0", "tick");
        String frame = Game.play("render");
        // At 4001 blocks no per-block box is drawn; one outline covers the whole row, which the
        // clockwise quarter has turned from x to z.
        assertEquals(0, count(frame, "0.60\n"));
        assertTrue(frame.contains("box 0 10 0 to 1 11 4001 colour 0.30 1.00 0.90 0.90"));
        Game.play("esc", "click Building Copy", "click Cancel Preview", "esc");
        Game.config("");
    }

    @Test
    void pauseMenuButtonOpensTheScreenWithItsStatusLines() {
        copy();
        Game.play("key key.buildingcopy.rotatecw");
        assertTrue(Game.play("esc", "screen").contains("== Game Menu ==\n[Building Copy]"));
        String screen = Game.play("click Building Copy", "screen");
        assertTrue(screen.contains("Pos1: 0, 64, 0   Pos2: 1, 65, 0"));
        assertTrue(screen.contains("3 blocks, rotation 90 deg"));
        screen = Game.play("click Clear Selection", "screen");
        assertTrue(screen.contains("Pos1: not set   Pos2: not set") && screen.contains("§eSelection cleared."));
        Game.play("esc");
    }
}
