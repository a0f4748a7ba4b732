package com.evtenex.buildingcopy;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.client.main.Main;
import net.minecraftforge.fml.ModLoader;

/**
 * The stand-in game with the mod, started in a new game folder under target/. Each test class runs
 * in its own JVM, as the game and the mod keep their state in statics, and starts it once.
 */
final class Game {

    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    static Path dir;
    private static Main game;

    private Game() {}

    /** Starts the game, with these settings in its config file first when not null. */
    static void start(String settings) throws Exception {
        dir = Files.createTempDirectory(Files.createDirectories(Paths.get("target", "games")), "game");
        if (settings != null) writeConfig(settings);
        game = new Main(dir, new PrintStream(OUTPUT, true, "UTF-8"));
    }

    /** Plays the lines and returns what the game printed meanwhile. */
    static String play(String... lines) {
        OUTPUT.reset();
        for (String line : lines) game.execute(line);
        return OUTPUT.toString(UTF_8);
    }

    /** Rewrites the config file with these settings, the rest left to their defaults, and reloads it. */
    static void config(String settings) throws IOException {
        writeConfig(settings);
        ModLoader.loadConfigs();
    }

    private static void writeConfig(String settings) throws IOException {
        Path file = Files.createDirectories(dir.resolve("config")).resolve("buildingcopy-client.toml");
        Files.write(file, ("[\"Building Copy\"]\n" + settings + "\n").getBytes(UTF_8));
    }
}
