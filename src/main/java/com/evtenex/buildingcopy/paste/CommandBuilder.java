/*
 * Turns a list of block placements into command strings. build copies the placements and sorts
 * them by three coordinate keys, so that placements differing only by one step on the last key sit
 * next to each other. It then walks the sorted list, emitting one /fill for each run of two or
 * more such placements with equal state and no NBT, and one /setblock for every other placement.
 * Both command builders render the block through blockStateToString. Merging into /fill is
 * controlled by a config flag that is read once per call.
 */
package com.evtenex.buildingcopy.paste;

import com.evtenex.buildingcopy.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;

/**
 * Converts a list of placements into an optimized queue of chat commands.
 *
 * <p>Optimization pass: group placements that share the same Y, Z and BlockState
 * AND cover a contiguous X range (and carry no NBT) into a single
 * {@code /fill}. Everything else becomes one {@code /setblock}.</p>
 */
public final class CommandBuilder {

    private CommandBuilder() {}

    public static Queue<String> build(List<Placement> placements) {
        Queue<String> output = new LinkedList<>();

        // The placements are copied before sorting, so the caller's list keeps its order.
        List<Placement> sorted = new ArrayList<>(placements);
        sorted.sort(Comparator
                .comparingInt((Placement p) -> p.pos.func_177956_o())
                .thenComparingInt(p -> p.pos.func_177952_p())
                .thenComparingInt(p -> p.pos.func_177958_n()));

        boolean useFill = Config.USE_FILL_OPTIMIZATION.get();

        int i = 0;
        int n = sorted.size();
        while (i < n) {
            Placement current = sorted.get(i);

            // With merging off, or when a placement carries NBT, that placement gets its own
            // /setblock so its NBT is kept.
            if (!useFill || current.nbt != null) {
                output.add(buildSetBlockCommand(current.pos, current.state, current.nbt));
                i++;
                continue;
            }

            // The loop extends j while the next placement shares the run start's first two sort
            // keys and state, has no NBT, and sits one past the previous placement on the third
            // key. For example, third keys 3,4,5 become one /fill from 3 to 5, while a duplicate
            // position 3,3 ends the run.
            int j = i;
            while (j + 1 < n) {
                Placement cur = sorted.get(j);
                Placement next = sorted.get(j + 1);
                boolean contiguous =
                        next.pos.func_177956_o() == current.pos.func_177956_o()
                        && next.pos.func_177952_p() == current.pos.func_177952_p()
                        && next.pos.func_177958_n() == cur.pos.func_177958_n() + 1
                        && next.state.equals(current.state)
                        && next.nbt == null;
                if (!contiguous) break;
                j++;
            }

            // A run of a single placement falls back to /setblock.
            if (j > i) {
                Placement last = sorted.get(j);
                output.add(buildFillCommand(current.pos, last.pos, current.state));
                i = j + 1;
            } else {
                output.add(buildSetBlockCommand(current.pos, current.state, current.nbt));
                i++;
            }
        }

        return output;
    }

    public static String blockStateToString(BlockState state) {
        StringBuilder sb = new StringBuilder(state.func_177230_c().getRegistryName().toString());
        // Properties are written in the order the state returns them, and a state with no
        // properties gets no brackets.
        List<Property<?>> props = new ArrayList<>(state.func_235904_r_());
        if (!props.isEmpty()) {
            sb.append('[');
            for (int i = 0; i < props.size(); i++) {
                if (i > 0) sb.append(',');
                sb.append(propertyToString(state, props.get(i)));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * The type parameter ties the value to its property so that func_177702_a accepts it.
     */
    private static <T extends Comparable<T>> String propertyToString(BlockState state, Property<T> prop) {
        T value = state.func_177229_b(prop);
        return prop.func_177701_a() + "=" + prop.func_177702_a(value);
    }

    /**
     * The NBT is appended directly after the state string, with no space between them.
     */
    private static String buildSetBlockCommand(BlockPos pos, BlockState state, CompoundNBT nbt) {
        return "/setblock "
                + pos.func_177958_n() + " "
                + pos.func_177956_o() + " "
                + pos.func_177952_p() + " "
                + blockStateToString(state)
                + (nbt != null ? nbt.toString() : "")
                + " replace";
    }

    private static String buildFillCommand(BlockPos from, BlockPos to, BlockState state) {
        return "/fill "
                + from.func_177958_n() + " "
                + from.func_177956_o() + " "
                + from.func_177952_p() + " "
                + to.func_177958_n() + " "
                + to.func_177956_o() + " "
                + to.func_177952_p() + " "
                + blockStateToString(state) + " replace";
    }
}
