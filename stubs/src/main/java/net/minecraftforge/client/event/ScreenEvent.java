// Stand-in for Forge 47's ScreenEvent, not Forge's code.
package net.minecraftforge.client.event;

import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static class Init extends ScreenEvent {
        private final Consumer<AbstractWidget> add;

        protected Init(Screen screen, Consumer<AbstractWidget> add) {
            super(screen);
            this.add = add;
        }

        /**
         * Only an AbstractWidget is accepted here, where Forge's takes any GuiEventListener.
         */
        public void addListener(AbstractWidget listener) {
            add.accept(listener);
        }

        // Posted after the screen's own init
        public static class Post extends Init {
            public Post(Screen screen, Consumer<AbstractWidget> add) {
                super(screen, add);
            }
        }
    }
}
