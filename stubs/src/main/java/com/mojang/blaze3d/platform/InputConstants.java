// Stand-in for blaze3d's InputConstants (Minecraft 1.20.1), not the game's code.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    /**
     * Only KEYSYM here; the game's enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
