/*
 * Feeds hand-made placements straight to the builder and checks when equal neighbouring states
 * merge into one /fill, what keeps them as separate /setblock lines, and how a state is written as
 * text.
 */
package com.evtenex.buildingcopy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evtenex.buildingcopy.paste.CommandBuilder;
import com.evtenex.buildingcopy.paste.Placement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandBuilderTest {

    private static final BlockState STONE = new BlockState(new Block(new ResourceLocation("stone")), Map.of());
    /**
     * The values are given half first, but the expected text lists facing first, as properties
     * come sorted by name.
     */
    private static final BlockState STAIRS = new BlockState(new Block(new ResourceLocation("minecraft:oak_stairs")),
            Map.of("half", "bottom", "facing", "north"));

    @BeforeAll
    static void start() throws Exception {
        // No config is written, so the defaults apply, fill merging on among them.
        Game.start(null);
    }

    private static Placement at(int x, int z, BlockState state) {
        return new Placement(new BlockPos(x, 64, z), state, null);
    }

    private static List<String> build(Placement... placements) {
        return new ArrayList<>(CommandBuilder.build(List.of(placements)));
    }

    @Test
    void rowOfEqualStatesInAnyOrderBecomesOneFill() {
        // Shuffled input is put in order, so x 0 to 2 on one row become one /fill.
        assertEquals(List.of("/fill 0 64 0 2 64 0 minecraft:stone replace"),
                build(at(2, 0, STONE), at(0, 0, STONE), at(1, 0, STONE)));
    }

    @Test
    void whatBreaksARunGivesSetblocks() throws Exception {
        // a gap, another row, then a state change
        assertEquals(List.of("/setblock 0 64 0 minecraft:stone replace", "/setblock 2 64 0 minecraft:stone replace"),
                build(at(0, 0, STONE), at(2, 0, STONE)));
        // Neighbours on different rows are not merged.
        assertEquals(List.of("/setblock 0 64 0 minecraft:stone replace", "/setblock 1 64 1 minecraft:stone replace"),
                build(at(0, 0, STONE), at(1, 1, STONE)));
        assertEquals(List.of("/setblock 0 64 0 minecraft:stone replace",
                "/setblock 1 64 0 minecraft:oak_stairs[facing=north,half=bottom] replace"),
                build(at(0, 0, STONE), at(1, 0, STAIRS)));

        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("Lock", "a \"key\"");
        // A block with its own NBT stays apart though its state matches, and each quote inside the
        // Lock text is escaped with a backslash.
        assertEquals(List.of("/setblock 0 64 0 minecraft:stone replace",
                "/setblock 1 64 0 minecraft:stone{Lock:\"a \\\"key\\\"\"} replace"),
                build(at(0, 0, STONE), new Placement(new BlockPos(1, 64, 0), STONE, nbt)));

        Game.config("useFillOptimization = false");
        assertEquals(List.of("/setblock 0 64 0 minecraft:stone replace", "/setblock 1 64 0 minecraft:stone replace"),
                build(at(0, 0, STONE), at(1, 0, STONE)));
        // Empty settings restore the defaults for the other tests sharing this game.
        Game.config("");
    }

    @Test
    void stateTextWithAndWithoutProperties() {
        // The block named just stone comes out with the minecraft namespace.
        assertEquals("minecraft:stone", CommandBuilder.blockStateToString(STONE));
        assertEquals("minecraft:oak_stairs[facing=north,half=bottom]", CommandBuilder.blockStateToString(STAIRS));
    }
}
