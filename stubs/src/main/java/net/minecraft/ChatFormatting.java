// Stand-in for Minecraft 1.20.1's ChatFormatting, not the game's code.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two colours here; the game's enum has sixteen colours plus the text styles.
     */
    YELLOW(0xFFFF55), GRAY(0xAAAAAA);

    public final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
}
