package net.minecraft.client.entity.player;

import java.io.PrintStream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

/**
 * Stand-in for the game's ClientPlayerEntity: prints the chat it is shown and the lines it sends.
 * The stand-in server carries no command out.
 */
public class ClientPlayerEntity {

    private final PrintStream out;
    private BlockPos pos = BlockPos.field_177992_a;

    public ClientPlayerEntity(PrintStream out) {
        this.out = out;
    }

    public void func_146105_b(ITextComponent text, boolean actionBar) {
        out.println("[chat] " + text.getString());
    }

    public void func_71165_d(String line) {
        out.println("[sent] " + line);
    }

    public BlockPos func_233580_cy_() {
        return pos;
    }

    public void func_70107_b(double x, double y, double z) {
        pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
