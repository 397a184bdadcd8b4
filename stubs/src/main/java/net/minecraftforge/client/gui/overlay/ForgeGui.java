// Stand-in for Forge 47's ForgeGui, not Forge's code: draws the hotbar, then the registered overlays.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ForgeGui {
    public final List<IGuiOverlay> overlays = new ArrayList<>();

    public void render(GuiGraphics graphics, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        int x = minecraft.width / 2 - 91;
        int y = minecraft.height - 22;
        if (!minecraft.f_91066_.f_92062_ && minecraft.f_91074_ != null) {
            // A dark box and nine items stand in for the game's textured hotbar and selection
            // highlight.
            graphics.m_280509_(x, y, x + 182, y + 22, 0x80000000);
            for (int slot = 0; slot < 9; slot++) {
                graphics.m_280480_(minecraft.f_91074_.m_150109_().m_8020_(slot), x + 3 + slot * 20, y + 3);
            }
        }
        for (IGuiOverlay overlay : overlays) {
            overlay.render(this, graphics, partialTick, minecraft.width, minecraft.height);
        }
    }
}
