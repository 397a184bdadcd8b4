// Stand-in for Forge 47's VanillaGuiOverlay, not Forge's code.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR;

    public ResourceLocation id() {
        return new ResourceLocation("hotbar");
    }
}
