// Stand-in for Forge 47's ContainerScreenEvent, not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class ContainerScreenEvent {
    private final AbstractContainerScreen<?> screen;

    protected ContainerScreenEvent(AbstractContainerScreen<?> screen) {
        this.screen = screen;
    }

    public AbstractContainerScreen<?> getContainerScreen() {
        return screen;
    }

    public static class Render extends ContainerScreenEvent {
        private final GuiGraphics graphics;

        /**
         * No mouse position here, unlike Forge's Render event, which also carries it.
         */
        protected Render(AbstractContainerScreen<?> screen, GuiGraphics graphics) {
            super(screen);
            this.graphics = graphics;
        }

        public GuiGraphics getGuiGraphics() {
            return graphics;
        }

        // Posted after the slots are drawn, with drawing moved to the container's left and top
        public static class Foreground extends Render {
            public Foreground(AbstractContainerScreen<?> screen, GuiGraphics graphics) {
                super(screen, graphics);
            }
        }
    }
}
