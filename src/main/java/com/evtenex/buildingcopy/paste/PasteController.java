package com.evtenex.buildingcopy.paste;

import com.evtenex.buildingcopy.Config;
import com.evtenex.buildingcopy.clipboard.ClipboardManager;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Drains a queue of chat commands, a limited number per batch, with a configurable
 * pause of ticks between batches.
 *
 * <p>The paste and the undo of that same paste both go through this controller —
 * the only difference is where the queued commands came from (the clipboard, or
 * the undo history via {@link UndoManager}).</p>
 */
public final class PasteController {

    /**
     * Paste and undo share one static queue, so only one job can run at a time. isBusy() is the
     * guard both entry points check.
     */
    private static final Queue<String> queue = new LinkedList<>();
    private static int totalCommands = 0;
    private static int cooldown = 0;
    /** True while the commands currently in {@link #queue} came from the undo stack. */
    private static boolean runningIsUndo = false;

    private PasteController() {}

    public static boolean isBusy() {
        return !queue.isEmpty();
    }

    /**
     * Start pasting the clipboard anchored at {@code anchor}. Snapshots what is
     * currently at every target position first so the paste can be undone.
     *
     * @return a user-facing status message either way.
     */
    public static String startPaste(Minecraft mc, BlockPos anchor) {
        if (!ClipboardManager.hasClipboard()) {
            return "Clipboard is empty. Copy or load a build first.";
        }
        if (isBusy()) {
            return "A paste is already in progress.";
        }

        List<BlockPos> targets = ClipboardManager.getAffectedPositions(anchor);
        // Checked before capturing, so an empty target list never pushes an undo snapshot.
        if (targets.isEmpty()) return "Nothing to paste (clipboard empty after filtering).";

        // The snapshot must be taken before anything is queued, while the world still holds the
        // pre-paste blocks.
        UndoManager.captureBeforePaste(mc, targets);
        Queue<String> commands = ClipboardManager.buildPasteCommands(anchor);

        return enqueue(commands, false,
                "Pasting " + commands.size() + " commands ("
                        + targets.size() + " blocks) at "
                        + anchor.func_177958_n() + ", " + anchor.func_177956_o() + ", " + anchor.func_177952_p()
                        + ". Requires permission to use /setblock and /fill on this server.");
    }

    /**
     * Undo the most recent paste by queuing the reverse commands.
     *
     * @return a user-facing status message either way.
     */
    public static String undoLast(Minecraft mc) {
        if (isBusy()) return "A paste/undo is already in progress.";
        if (!UndoManager.hasHistory()) return "Nothing to undo.";

        // hasHistory() was checked above, so this is not null here. historySize() is read after
        // the pop, so the count excludes the step being undone.
        Queue<String> commands = UndoManager.popUndoCommands();
        return enqueue(commands, true,
                "Undoing last paste (" + commands.size() + " commands). "
                        + UndoManager.historySize() + " more undo step(s) available.");
    }

    private static String enqueue(Queue<String> commands, boolean isUndo, String startMessage) {
        if (commands.isEmpty()) return "Nothing to do.";
        queue.addAll(commands);
        // Records the size at the start. The finish message reports this number, which also counts
        // any commands later skipped for length.
        totalCommands = queue.size();
        runningIsUndo = isUndo;
        return startMessage;
    }

    /** Sends the next batch of queued commands once the cooldown has run out. */
    public static void tick(Minecraft mc) {
        if (queue.isEmpty()) return;

        // Counts down one tick per call and sends only at zero. Example: with a pause of 2,
        // batches go out every third tick.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        int sent = 0;
        int perBatch = Config.BLOCKS_PER_TICK.get();
        // Skipped commands do not count toward perBatch, so a batch still tries to send up to
        // perBatch commands.
        while (sent < perBatch && !queue.isEmpty()) {
            String cmd = queue.poll();
            // Vanilla chat command length cap is ~256 chars; oversized NBT can exceed this.
            if (cmd.length() > 256) {
                mc.field_71439_g.func_146105_b(new StringTextComponent(
                        TextFormatting.RED + "Skipped a command over 256 characters (likely large block-entity NBT)."), false);
                continue;
            }
            mc.field_71439_g.func_71165_d(cmd);
            sent++;
        }
        // This stays set after the final batch, so the next job's first batch waits out the
        // remaining pause.
        cooldown = Config.TICKS_BETWEEN_BATCHES.get();

        if (queue.isEmpty()) {
            String verb = runningIsUndo ? "Undo" : "Paste";
            mc.field_71439_g.func_146105_b(new StringTextComponent(
                    TextFormatting.GREEN + verb + " finished ("
                            + totalCommands + " commands sent). "
                            + "If blocks didn't appear, you likely lack permission to run /setblock or /fill here."),
                    false);
            totalCommands = 0;
        }
    }
}
