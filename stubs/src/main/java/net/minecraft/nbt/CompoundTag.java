// Stand-in for Minecraft 1.20.1's CompoundTag, not the game's code: string values only.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, String> values = new TreeMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && values.equals(tag.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map as key=value pairs, not the game's SNBT text such as {key:"value"}.
        return values.toString();
    }
}
