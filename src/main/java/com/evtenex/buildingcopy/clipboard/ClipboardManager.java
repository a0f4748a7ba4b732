package com.evtenex.buildingcopy.clipboard;

import com.evtenex.buildingcopy.Config;
import com.evtenex.buildingcopy.paste.CommandBuilder;
import com.evtenex.buildingcopy.paste.Placement;
import com.evtenex.buildingcopy.selection.Selection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Clipboard lifecycle: copy from selection, disk save/load, rotation,
 * and production of placement lists and paste commands.
 *
 * Files are stored as compressed NBT (CompressedStreamTools).
 */
public class ClipboardManager {

    /**
     * This limit counts the whole box including air. For example, 100x20x100 = 200,000 is allowed,
     * but 101x20x100 is rejected.
     */
    private static final long MAX_VOLUME = 200_000L;
    private static final String DEFAULT_FILE = "clipboard.nbt";
    private static Clipboard clipboard;
    /**
     * The file last saved or loaded. Copy auto-saves to "clipboard.nbt", so it never overwrites a
     * file saved or loaded under another name.
     */
    private static String lastFileName = DEFAULT_FILE;

    private ClipboardManager() {}

    public static boolean hasClipboard() {
        return clipboard != null;
    }

    public static Clipboard getClipboard() {
        return clipboard;
    }

    /**
     * The folder is created on every call. A failure is swallowed here and shows up later as a
     * save or load error.
     */
    public static Path getSchematicsDir() {
        Path dir = FMLPaths.GAMEDIR.get().resolve("buildingcopy_schematics");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            // Ignored; save and load report failures when they use the directory.
        }
        return dir;
    }

    public static String copyFromSelection() {
        if (!Selection.isComplete()) {
            return "No complete selection. Set both position 1 and position 2 first.";
        }
        Minecraft mc = Minecraft.func_71410_x();
        ClientWorld world = mc.field_71441_e;
        if (world == null) return "No world loaded.";

        BlockPos min = Selection.getMin();
        BlockPos max = Selection.getMax();
        // The cast on the first factor makes the whole product long, so very large selections
        // cannot overflow int before the limit check.
        long volume = (long) (max.func_177958_n() - min.func_177958_n() + 1)
                * (max.func_177956_o() - min.func_177956_o() + 1)
                * (max.func_177952_p() - min.func_177952_p() + 1);
        if (volume > MAX_VOLUME) {
            return "Selection too large (" + volume + " blocks, limit " + MAX_VOLUME + ").";
        }

        boolean copyBlockEntities = Config.COPY_BLOCK_ENTITIES.get();
        // The int cast cannot overflow because volume was just checked against the 200,000 limit.
        List<Clipboard.BlockEntry> entries = new ArrayList<>((int) volume);

        // The loop order (y outer, then z, then x) sets the entry order stored in the clipboard
        // and in saved files: bottom layer first.
        for (int y = min.func_177956_o(); y <= max.func_177956_o(); y++) {
            for (int z = min.func_177952_p(); z <= max.func_177952_p(); z++) {
                for (int x = min.func_177958_n(); x <= max.func_177958_n(); x++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = world.func_180495_p(pos);
                    CompoundNBT teNbt = null;
                    if (copyBlockEntities) {
                        TileEntity te = world.func_175625_s(pos);
                        if (te != null) {
                            teNbt = te.func_189515_b(new CompoundNBT());
                            // Strip the absolute position from the copied data.
                            teNbt.func_82580_o("x");
                            teNbt.func_82580_o("y");
                            teNbt.func_82580_o("z");
                        }
                    }
                    BlockPos rel = pos.func_177973_b(min);
                    entries.add(new Clipboard.BlockEntry(rel, state, teNbt));
                }
            }
        }

        // Inclusive extent. For example, min (0,64,0) and max (3,66,1) gives size 4x3x2.
        BlockPos size = max.func_177973_b(min).func_177982_a(1, 1, 1);
        clipboard = new Clipboard(entries, size);
        // A freshly copied clipboard always starts unrotated.
        RotationState.reset();

        // Auto-save so each Copy leaves a file on disk. The result is
        // ignored - a failure here doesn't invalidate the clipboard.
        saveToDisk(DEFAULT_FILE);

        return "Copied " + clipboard.getNonAirCount() + " blocks "
                + "(" + size.func_177958_n() + "x" + size.func_177956_o() + "x" + size.func_177952_p() + ").";
    }

    /**
     * Filename of the most recently saved / loaded clipboard.
     * The SaveAs dialog pre-fills its name field with this so the player
     * can simply hit Enter to overwrite-save under the same name.
     */
    public static String getLastFileName() {
        return lastFileName;
    }

    public static String saveToDisk(String fileName) {
        if (clipboard == null) return "Nothing to save. Copy a selection first.";
        try {
            // fileName is resolved as given, so callers must include the ".nbt" extension.
            File file = getSchematicsDir().resolve(fileName).toFile();
            CompressedStreamTools.func_74795_b(clipboard.serialize(), file);
            // lastFileName is updated only after a successful write.
            lastFileName = fileName;
            return "Saved clipboard to " + file.getName();
        } catch (IOException e) {
            return "Failed to save clipboard: " + e.getMessage();
        }
    }

    public static String loadFromDisk(String fileName) {
        try {
            File file = getSchematicsDir().resolve(fileName).toFile();
            // A missing file or a read error leaves the current clipboard and rotation untouched.
            if (!file.exists()) return "File not found: " + file.getName();
            CompoundNBT root = CompressedStreamTools.func_74797_a(file);
            clipboard = Clipboard.deserialize(root);
            RotationState.reset();
            lastFileName = fileName;
            return "Loaded clipboard from " + file.getName()
                    + " (" + clipboard.getNonAirCount() + " blocks).";
        } catch (IOException e) {
            return "Failed to load clipboard: " + e.getMessage();
        }
    }

    public static List<String> listSchematics() {
        List<String> names = new ArrayList<>();
        // The filter ignores case using the root locale. listFiles may return null, which gives an
        // empty list.
        File[] files = getSchematicsDir().toFile().listFiles((dir, name) ->
                name.toLowerCase(Locale.ROOT).endsWith(".nbt"));
        if (files != null) {
            // Newest first, so the top of the list is the most recent save.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File f : files) names.add(f.getName());
        }
        return names;
    }

    /**
     * Build a list of absolute placements at the given anchor, applying the
     * current clipboard rotation. Block states and block entity NBT are both
     * carried along.
     */
    public static List<Placement> buildPlacements(BlockPos anchor) {
        List<Placement> placements = new ArrayList<>();
        // With no clipboard, the paste commands and affected positions are empty too.
        if (clipboard == null) return placements;

        boolean includeAir = Config.INCLUDE_AIR.get();
        Rotation rotation = RotationState.get();

        for (Clipboard.BlockEntry entry : clipboard.getBlocks()) {
            // Air is skipped unless configured. Skipped air also drops out of
            // getAffectedPositions.
            if (entry.state.func_196958_f() && !includeAir) continue;

            BlockState state = rotation == Rotation.NONE
                    ? entry.state
                    : entry.state.func_185907_a(rotation);

            // Positions are rotated about the relative origin, so rotated offsets can become
            // negative and the paste extends away from the anchor in the rotated direction.
            BlockPos rel = rotation == Rotation.NONE
                    ? entry.relPos
                    : Template.func_207669_a(entry.relPos, Mirror.NONE, rotation, BlockPos.field_177992_a);

            // Block entity data is carried along as stored, without any rotation.
            placements.add(new Placement(anchor.func_177971_a(rel), state, entry.blockEntityNbt));
        }
        return placements;
    }

    public static Queue<String> buildPasteCommands(BlockPos anchor) {
        return CommandBuilder.build(buildPlacements(anchor));
    }

    public static List<BlockPos> getAffectedPositions(BlockPos anchor) {
        List<BlockPos> out = new ArrayList<>();
        for (Placement p : buildPlacements(anchor)) out.add(p.pos);
        return out;
    }
}
