package com.evtenex.buildingcopy.paste;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Queue;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Keeps a small stack of snapshots so a paste can be undone. At most
 * {@link #MAX_HISTORY} snapshots are held; older ones are dropped.
 */
public final class UndoManager {

    private static final int MAX_HISTORY = 5;

    /** One captured snapshot == the exact positions a paste is about to touch, and what was there before. */
    private static final Deque<List<Placement>> history = new ArrayDeque<>();

    private UndoManager() {}

    /**
     * Snapshot the current state of every position a paste is about to affect,
     * so they can be restored later. Call this immediately before queuing the paste.
     */
    public static void captureBeforePaste(Minecraft mc, List<BlockPos> affectedPositions) {
        ClientWorld world = mc.field_71441_e;
        // With no world or no positions, nothing is pushed and the history is unchanged.
        if (world == null || affectedPositions.isEmpty()) return;

        List<Placement> snapshot = new ArrayList<>(affectedPositions.size());
        for (BlockPos pos : affectedPositions) {
            BlockState state = world.func_180495_p(pos);
            CompoundNBT nbt = null;
            TileEntity te = world.func_175625_s(pos);
            if (te != null) {
                nbt = te.func_189515_b(new CompoundNBT());
                // The saved data drops its x/y/z tags. The restoring /setblock then carries only
                // the contents, and the position comes from the command.
                nbt.func_82580_o("x");
                nbt.func_82580_o("y");
                nbt.func_82580_o("z");
            }
            snapshot.add(new Placement(pos.func_185334_h(), state, nbt));
        }

        // push adds at the head and removeLast drops from the tail. A sixth capture therefore
        // discards the oldest of five.
        history.push(snapshot);
        while (history.size() > MAX_HISTORY) {
            history.removeLast(); // drop the oldest snapshot
        }
    }

    public static boolean hasHistory() {
        return !history.isEmpty();
    }

    public static int historySize() {
        return history.size();
    }

    public static void clear() {
        history.clear();
    }

    /**
     * Build the command queue that restores the most recent snapshot, and pops it
     * off the stack. Returns {@code null} if there is nothing to undo.
     */
    public static Queue<String> popUndoCommands() {
        if (history.isEmpty()) return null;
        List<Placement> snapshot = history.pop();
        // Goes through the same builder as a paste. Runs of equal, NBT-free states may become
        // /fill when that option is on.
        return CommandBuilder.build(snapshot);
    }
}
