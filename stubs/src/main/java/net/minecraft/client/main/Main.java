package net.minecraft.client.main;

import com.google.gson.Gson;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.IngameMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Stand-in for the game's client main: a text-mode game. It loads the mods on the class path in
 * the game folder given by --gameDir (else the current folder), joins a world, then plays typed
 * lines (listed in the README) until quit or the end of input, printing what the game would show.
 */
public class Main {

    private final Minecraft mc = new Minecraft();
    private final PrintStream out;
    private final Map<String, String> language = new HashMap<>();

    /**
     * The game's main parses many launch options and opens a window; this one reads only
     * --gameDir, then plays lines from standard input until quit or the end of input.
     */
    public static void main(String[] args) throws Exception {
        int dirArg = Arrays.asList(args).indexOf("--gameDir");
        Main game = new Main(Paths.get(dirArg >= 0 ? args[dirArg + 1] : "."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            game.execute(line);
        }
    }

    @SuppressWarnings("unchecked")
    public Main(Path gameDir, PrintStream out) throws Exception {
        this.out = out;
        FMLPaths.loadAbsolutePaths(gameDir);
        List<String> modIds = ModLoader.loadMods();
        for (String modId : modIds) {
            // Only each loaded mod's en_us file is read from the class path, where the game merges
            // the language files of all resource packs for the chosen language.
            InputStream lang = Main.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json");
            if (lang == null) continue;
            try (Reader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                language.putAll(new Gson().fromJson(reader, Map.class));
            }
        }
        mc.field_71441_e = new ClientWorld();
        mc.field_71439_g = new ClientPlayerEntity(out);
        mc.field_71476_x = new BlockRayTraceResult(RayTraceResult.Type.MISS, BlockPos.field_177992_a);
        out.println("Loaded mods " + modIds + " in " + FMLPaths.GAMEDIR.get() + ". Type a line, or quit.");
    }

    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        ClientWorld world = mc.field_71441_e;
        Screen screen = mc.field_71462_r;
        try {
            switch (words[0]) {
                case "set":
                    world.func_175656_a(pos(words, 1), parseState(words[4]));
                    break;
                case "data":
                    BlockPos at = pos(words, 1);
                    if (world.func_175625_s(at) == null) world.func_175690_a(at, new TileEntity(world.func_180495_p(at), at));
                    world.func_175625_s(at).data.put(words[4], after(line, 5));
                    break;
                case "at":
                    mc.field_71439_g.func_70107_b(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                    break;
                case "look":
                    mc.field_71476_x = words[1].equals("none")
                            ? new BlockRayTraceResult(RayTraceResult.Type.MISS, mc.field_71439_g.func_233580_cy_())
                            : new BlockRayTraceResult(RayTraceResult.Type.BLOCK, pos(words, 1));
                    break;
                case "key":
                    press(words[1]);
                    break;
                case "tick":
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
                    break;
                case "scroll":
                    scroll(Double.parseDouble(words[1]), words.length > 2 ? words[2] : "");
                    break;
                case "esc":
                    if (screen == null) mc.func_147108_a(new IngameMenuScreen());
                    else screen.func_231046_a_(256, 0, 0);
                    break;
                case "click":
                    click(screen, after(line, 1));
                    break;
                case "type":
                    Widget focused = screen == null ? null : screen.getListener();
                    if (focused instanceof TextFieldWidget && ((TextFieldWidget) focused).isFocused()) {
                        ((TextFieldWidget) focused).func_146180_a(after(line, 1));
                    } else {
                        out.println("No text field has the focus.");
                    }
                    break;
                case "enter":
                    if (screen != null) screen.func_231046_a_(257, 0, 0);
                    break;
                case "screen":
                    drawScreen(screen);
                    break;
                case "render":
                    render();
                    break;
                case "controls":
                    for (KeyBinding key : ClientRegistry.KEY_BINDINGS) {
                        out.println(translate(key.func_151466_e()) + ": " + translate(key.func_151464_g())
                                + " (" + key.func_151464_g() + ")");
                    }
                    break;
                default:
                    out.println("Unknown line: " + line);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            out.println("Bad line: " + line);
        }
    }

    /**
     * The game runs its whole tick between the START and END events; here nothing happens between
     * them, so only event handlers act.
     */
    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private void press(String name) {
        for (KeyBinding key : ClientRegistry.KEY_BINDINGS) {
            if (key.func_151464_g().equals(name)) {
                // Each press also runs one tick, so a handler polling func_151468_f sees it at
                // once; in the game a key press is only counted and read on a later tick.
                key.press();
                tick();
                return;
            }
        }
        out.println("No key binding " + name);
    }

    /** With a screen open, the wheel goes to the screen; the game posts the event only in play. */
    private void scroll(double delta, String modifier) {
        if (mc.field_71462_r != null) return;
        Screen.shiftDown = modifier.equals("shift");
        Screen.controlDown = modifier.equals("ctrl");
        // As in the game, cancelling the event keeps the hotbar still; here an uncancelled scroll
        // only prints a line and no slot changes.
        if (!MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(delta))) out.println("The hotbar moved.");
        Screen.shiftDown = false;
        Screen.controlDown = false;
    }

    private void click(Screen screen, String label) {
        for (Widget widget : screen == null ? Arrays.<Widget>asList() : screen.field_230710_m_) {
            if (widget instanceof Button && widget.func_230458_i_().getString().equals(label)) {
                if (!((Button) widget).func_231044_a_(0, 0, 0)) out.println("The button " + label + " is inactive.");
                return;
            }
        }
        out.println("No button " + label);
    }

    private void drawScreen(Screen screen) {
        if (screen == null) {
            out.println("No screen is open.");
            return;
        }
        mc.field_71466_p.drawn.clear();
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
        out.println("== " + screen.field_230704_d_.getString() + " ==");
        for (String text : mc.field_71466_p.drawn) out.println(text);
    }

    /** Prints each box drawn in the frame in world coordinates: the renderers draw relative to the camera. */
    private void render() {
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(new MatrixStack()));
        Vector3d camera = mc.field_71460_t.func_215316_n().func_216785_c();
        List<double[]> drawn = mc.func_228019_au_().func_228487_b_().drawn;
        for (double[] b : drawn) {
            out.printf("box %s %s %s to %s %s %s colour %.2f %.2f %.2f %.2f%n",
                    number(b[0] + camera.field_72450_a), number(b[1] + camera.field_72448_b), number(b[2] + camera.field_72449_c),
                    number(b[3] + camera.field_72450_a), number(b[4] + camera.field_72448_b), number(b[5] + camera.field_72449_c),
                    b[6], b[7], b[8], b[9]);
        }
        if (drawn.isEmpty()) out.println("Nothing drawn.");
        drawn.clear();
    }

    private String translate(String key) {
        return language.getOrDefault(key, key);
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static BlockPos pos(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    /** A state as commands write it: minecraft:oak_stairs[facing=north,half=bottom]. */
    private static BlockState parseState(String text) {
        int bracket = text.indexOf('[');
        Map<String, String> values = new TreeMap<>();
        if (bracket >= 0) {
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] keyValue = pair.split("=");
                values.put(keyValue[0], keyValue[1]);
            }
        }
        return new BlockState(new Block(new ResourceLocation(bracket >= 0 ? text.substring(0, bracket) : text)), values);
    }

    /** The rest of the line after its first words. */
    private static String after(String line, int words) {
        String[] parts = line.trim().split("\\s+", words + 1);
        return parts.length > words ? parts[words] : "";
    }
}
