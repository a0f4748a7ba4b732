/*
 * Declares the client config spec for batched pasting: a batch size, a delay between batches, and
 * switches for fill merging, pasting air and copying block entity data. The static block builds
 * all five values and the finished spec once, at class load. register() then hands that spec to
 * Forge as a client config.
 */
package com.evtenex.buildingcopy;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Client-side configuration, loadable from a config file so people can tune how fast
 * their particular server handles commands. Lower blocks per tick if the server
 * is kicking them for command spam.
 */
public class Config {

    /**
     * Used only during static initialisation; every value handle below is taken from it before
     * build() is called.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue BLOCKS_PER_TICK;
    public static final ForgeConfigSpec.IntValue TICKS_BETWEEN_BATCHES;
    public static final ForgeConfigSpec.BooleanValue USE_FILL_OPTIMIZATION;
    public static final ForgeConfigSpec.BooleanValue INCLUDE_AIR;
    public static final ForgeConfigSpec.BooleanValue COPY_BLOCK_ENTITIES;

    public static final ForgeConfigSpec SPEC;

    static {
        // push and the pop below wrap every key in one "Building Copy" section, so new keys must
        // be defined between them.
        BUILDER.push("Building Copy");

        BLOCKS_PER_TICK = BUILDER
            .comment("How many /setblock or /fill commands to send per batch.",
                     "Lower this if the server kicks you for chat/command spam.")
            .defineInRange("blocksPerTick", 4, 1, 64);

        // The minimum of 0 allows batches with no wait between them.
        TICKS_BETWEEN_BATCHES = BUILDER
            .comment("Ticks to wait between each batch of commands (20 ticks = 1 second).")
            .defineInRange("ticksBetweenBatches", 2, 0, 100);

        USE_FILL_OPTIMIZATION = BUILDER
            .comment("Merge runs of identical adjacent blocks into a single /fill command",
                     "instead of one /setblock per block. Greatly reduces command count.")
            .define("useFillOptimization", true);

        INCLUDE_AIR = BUILDER
            .comment("If true, air blocks inside the copied region are also pasted,",
                     "which clears out whatever was at the destination.",
                     "If false, air is skipped and the destination terrain shows through gaps.")
            .define("includeAir", false);

        COPY_BLOCK_ENTITIES = BUILDER
            .comment("If true, copy block entity data (chest contents, sign text, etc).",
                     "Large NBT can exceed the 256 character command limit and fail to paste.")
            .define("copyBlockEntities", true);

        BUILDER.pop();
        // build() comes after pop so the section is closed before the spec is frozen into SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * Registers SPEC with the current mod loading context as a CLIENT config, which ties it to the
     * client-side config file.
     */
    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SPEC);
    }
}
