/*
 * Starts the game with one setting out of range and checks the config, the ten key bindings, and
 * that each registered handler answers its event.
 */
package com.evtenex.buildingcopy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void gameLoadsTheModWithItsConfigKeysAndHandlers() throws Exception {
        Game.start("blocksPerTick = 8\nticksBetweenBatches = 500");

        assertEquals(8, Config.BLOCKS_PER_TICK.get());
        // 500 is out of range and is read as 2, and the file is rewritten with 2 and the settings
        // it lacked.
        assertEquals(2, Config.TICKS_BETWEEN_BATCHES.get());
        String file = Files.readString(Game.dir.resolve("config/buildingcopy-client.toml"));
        for (String setting : new String[] {"blocksPerTick = 8", "ticksBetweenBatches = 2", "useFillOptimization = true",
                "includeAir = false", "copyBlockEntities = true"}) {
            assertTrue(file.contains(setting), setting);
        }

        assertEquals(10, ClientRegistry.KEY_BINDINGS.size());
        // Every binding sits in the mod's one category.
        for (KeyBinding key : ClientRegistry.KEY_BINDINGS) assertEquals("key.categories.buildingcopy", key.func_151466_e());
        assertTrue(Game.play("controls").contains("Building Copy: Rotate counterclockwise (key.buildingcopy.rotateccw)"));

        // Each handler answers its event: the tick, the pause menu, the wheel, and the frame.
        Game.play("set 0 64 0 minecraft:stone", "look 0 64 0", "key key.buildingcopy.pos1", "key key.buildingcopy.pos2");
        assertEquals("[chat] §aCopied 1 blocks (1x1x1).\n", Game.play("key key.buildingcopy.copy"));
        assertTrue(Game.play("esc", "screen").contains("[Building Copy]"));
        Game.play("click Building Copy", "click Preview & Move");
        // In preview the wheel is taken, so the hotbar message is absent.
        assertFalse(Game.play("scroll 1").contains("hotbar"));
        // The preview draws the copied stone translucent at 0 65 0, and the selection its cyan box
        // at 0 64 0.
        assertEquals("box 0 65 0 to 1 66 1 colour 0.30 1.00 0.90 0.60\n"
                + "box 0 64 0 to 1 65 1 colour 0.20 0.90 1.00 1.00\n", Game.play("tick", "render"));
    }
}
