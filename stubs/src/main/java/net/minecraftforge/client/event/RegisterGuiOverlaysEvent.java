// Stand-in for Forge 47's RegisterGuiOverlaysEvent, not Forge's code: the gui draws its overlays after the hotbar.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RegisterGuiOverlaysEvent {
    private final ForgeGui gui;

    public RegisterGuiOverlaysEvent(ForgeGui gui) {
        this.gui = gui;
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        // Both ids are ignored; Forge places the overlay above the named one.
        gui.overlays.add(overlay);
    }
}
