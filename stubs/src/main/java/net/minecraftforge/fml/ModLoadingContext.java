/*
 * A single static current, set by each constructor, takes the place of Forge's thread-local
 * context.
 */
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Stand-in for Forge's ModLoadingContext: the mod being built, and the configs mods register. */
public class ModLoadingContext {

    static final List<ModConfig> CONFIGS = new ArrayList<>();
    private static ModLoadingContext current;

    private final String modId;
    private final FMLJavaModLoadingContext extension;

    ModLoadingContext(String modId, FMLJavaModLoadingContext extension) {
        this.modId = modId;
        this.extension = extension;
        current = this;
    }

    public static ModLoadingContext get() {
        return current;
    }

    public FMLJavaModLoadingContext extension() {
        return extension;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        CONFIGS.add(new ModConfig(type, spec, modId));
    }
}
