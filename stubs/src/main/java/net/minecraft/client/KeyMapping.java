// Stand-in for Minecraft 1.20.1's KeyMapping (with Forge's constructor), not the game's code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final int keyCode;
    private int clickCount;

    /**
     * Stores only keyCode; the game also keeps name and category.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public void click() {
        clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
