/*
 * Holds three final ints; unlike the game's BlockPos, it extends no Vec3i and has no mutable
 * subclass.
 */
package net.minecraft.util.math;

/** Stand-in for the game's BlockPos: an immutable block position, equal by its coordinates. */
public class BlockPos {

    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    /** Already immutable, so the position itself. */
    public BlockPos func_185334_h() {
        return this;
    }

    public BlockPos func_177973_b(BlockPos other) {
        return func_177982_a(-other.x, -other.y, -other.z);
    }

    public BlockPos func_177971_a(BlockPos other) {
        return func_177982_a(other.x, other.y, other.z);
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockPos)) return false;
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
