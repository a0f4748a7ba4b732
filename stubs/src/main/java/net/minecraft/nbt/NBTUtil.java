package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;

/** Stand-in for the game's NBTUtil: a block state as {Name:"...",Properties:{...}} and back. */
public class NBTUtil {

    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74778_a("Name", state.func_177230_c().getRegistryName().toString());
        if (!state.func_235904_r_().isEmpty()) {
            CompoundNBT properties = new CompoundNBT();
            for (Property<?> property : state.func_235904_r_()) {
                properties.func_74778_a(property.func_177701_a(), state.func_177229_b(property).toString());
            }
            tag.func_218657_a("Properties", properties);
        }
        return tag;
    }

    public static BlockState func_190008_d(CompoundNBT tag) {
        Map<String, String> values = new TreeMap<>();
        for (Map.Entry<String, Object> e : tag.func_74775_l("Properties").tags.entrySet()) {
            values.put(e.getKey(), e.getValue().toString());
        }
        // The game looks Name up in the block registry, giving air when it is missing; here any
        // name makes a new Block.
        return new BlockState(new Block(new ResourceLocation(tag.func_74779_i("Name"))), values);
    }
}
