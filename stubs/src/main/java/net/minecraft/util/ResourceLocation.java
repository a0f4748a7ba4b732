package net.minecraft.util;

/** Stand-in for the game's ResourceLocation: namespace:path, the namespace minecraft when left out. */
public class ResourceLocation {

    private final String name;

    public ResourceLocation(String name) {
        this.name = name.contains(":") ? name : "minecraft:" + name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && name.equals(o.toString());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
