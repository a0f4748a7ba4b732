package net.minecraft.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import net.minecraft.state.Property;
import net.minecraft.util.Rotation;

/**
 * Stand-in for the game's BlockState: a block and its property values, kept by property name so
 * that they come in a fixed order. Any block name and property are taken, as the stand-in has no
 * block registry; states are equal by block and values.
 */
public class BlockState {

    private static final List<String> AIR = Arrays.asList("minecraft:air", "minecraft:cave_air", "minecraft:void_air");
    private static final List<String> HORIZONTAL = Arrays.asList("north", "east", "south", "west");

    private final Block block;
    private final SortedMap<String, String> values;

    public BlockState(Block block, Map<String, String> values) {
        this.block = block;
        this.values = new TreeMap<>(values);
    }

    public Block func_177230_c() {
        return block;
    }

    public boolean func_196958_f() {
        return AIR.contains(block.getRegistryName().toString());
    }

    public Collection<Property<?>> func_235904_r_() {
        List<Property<?>> props = new ArrayList<>();
        for (String name : values.keySet()) props.add(new Property<String>(name));
        return props;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        return (T) values.get(property.func_177701_a());
    }

    /** Horizontal directions turn clockwise by the rotation's quarters; axis x and z swap on a quarter turn. */
    public BlockState func_185907_a(Rotation rotation) {
        int quarters = rotation.ordinal();
        SortedMap<String, String> turned = new TreeMap<>(values);
        for (Map.Entry<String, String> e : turned.entrySet()) {
            int dir = HORIZONTAL.indexOf(e.getValue());
            if (dir >= 0) {
                e.setValue(HORIZONTAL.get((dir + quarters) % 4));
            } else if (e.getKey().equals("axis") && quarters % 2 == 1 && !e.getValue().equals("y")) {
                e.setValue(e.getValue().equals("x") ? "z" : "x");
            }
        }
        return new BlockState(block, turned);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState && block.equals(((BlockState) o).block) && values.equals(((BlockState) o).values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }
}
