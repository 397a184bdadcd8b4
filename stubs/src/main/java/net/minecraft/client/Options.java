// Stand-in for Minecraft 1.20.1's Options, not the game's code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92062_;
    /**
     * A list here; the game's field is an array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
