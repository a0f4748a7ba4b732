package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Stand-in for Forge's mod loader: each jar or folder on the class path that holds a
 * META-INF/mods.toml is a mod; the loader builds its class marked @Mod, loads the CLIENT configs
 * registered, then posts FMLClientSetupEvent on each mod's bus.
 */
public class ModLoader {

    /** Returns the ids of the mods loaded. */
    public static List<String> loadMods() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Map<String, IEventBus> buses = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Collections.emptyMap());
                } catch (FileSystemAlreadyExistsException e) {
                    // Opened by an earlier look; Paths.get finds it.
                }
            }
            Path root = Paths.get(uri).getParent().getParent();
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classFiles) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                IEventBus bus = new EventBus();
                new ModLoadingContext(mod.value(), new FMLJavaModLoadingContext(bus));
                type.getDeclaredConstructor().newInstance();
                buses.put(mod.value(), bus);
            }
        }
        loadConfigs();
        for (IEventBus bus : buses.values()) bus.post(new FMLClientSetupEvent());
        return new ArrayList<>(buses.keySet());
    }

    /**
     * Loads each registered config (CLIENT ones, the only kind here) from
     * <gameDir>/config/<modid>-client.toml, writing the defaults where settings are missing or wrong. Forge does this again when the file changes.
     */
    public static void loadConfigs() throws IOException {
        // Settings keep the order they were defined in, as Forge writes them.
        Config.setInsertionOrderPreserved(true);
        Path dir = Files.createDirectories(FMLPaths.GAMEDIR.get().resolve("config"));
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            try (CommentedFileConfig file = CommentedFileConfig.of(dir.resolve(config.getFileName()), TomlFormat.instance())) {
                file.load();
                config.getSpec().correct(file);
                file.save();
            }
        }
    }
}
