// Stand-in for Minecraft 1.20.1's AbstractContainerScreen (with Forge's events), not the game's code.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - imageWidth) / 2;
        topPos = (f_96544_ - imageHeight) / 2;
    }

    public T m_6262_() {
        return menu;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    public int getXSize() {
        return imageWidth;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280509_(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        graphics.translate(leftPos, topPos);
        Slot hovered = null;
        for (Slot slot : menu.f_38839_) {
            graphics.m_280509_(slot.f_40220_ - 1, slot.f_40221_ - 1, slot.f_40220_ + 17, slot.f_40221_ + 17, 0xFF8B8B8B);
            graphics.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            int x = mouseX - leftPos - slot.f_40220_;
            int y = mouseY - topPos - slot.f_40221_;
            // Counts only the 16 by 16 item square as hovered, while the game's test reaches one
            // pixel further on each side, 18 by 18.
            if (x >= 0 && x < 16 && y >= 0 && y < 16) {
                hovered = slot;
            }
        }
        MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, graphics));
        graphics.translate(-leftPos, -topPos);

        if (hovered != null && hovered.m_6657_()) {
            List<Either<Component, Object>> lines = new ArrayList<>();
            // The first tooltip line is the item's registry path, where the game shows the stack's
            // display name and its further tooltip lines.
            lines.add(Either.left(Component.literal(ForgeRegistries.ITEMS.getKey(hovered.m_7993_().m_41720_()).path())));
            MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(hovered.m_7993_(), lines));
            int y = mouseY - 12;
            for (Either<Component, Object> line : lines) {
                Component text = line.left().orElseThrow();
                graphics.m_280509_(mouseX + 9, y - 2, mouseX + 15 + f_96547_.m_92852_(text), y + 9, 0xF0100010);
                graphics.m_280614_(f_96547_, text, mouseX + 12, y, 0xFFFFFF, true);
                y += 11;
            }
        }
    }

    @Override
    public void removed() {
        f_96541_.f_91074_.f_36096_ = f_96541_.f_91074_.inventoryMenu;
    }
}
