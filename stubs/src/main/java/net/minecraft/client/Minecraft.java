// Stand-in for Minecraft 1.20.1's Minecraft client, not the game's code: holds the client's state,
// ticks, opens screens, presses keys and draws a frame.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Fixed here; the game takes the GUI size from the window and its scale.
     */
    public final int width = 480;
    public final int height = 320;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final ForgeGui gui = new ForgeGui();
    public Player f_91074_;
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.removed();
        }
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    /**
     * Only posts the Forge start and end client tick events; the game's tick also advances
     * screens, input and the world.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void pressKey(int keyCode) {
        f_91066_.keyMappings.stream().filter(key -> key.keyCode == keyCode).forEach(KeyMapping::click);
    }

    public void click(double mouseX, double mouseY) {
        if (f_91080_ != null) {
            f_91080_.mouseClicked(mouseX, mouseY);
        }
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280509_(0, 0, width, height, 0xFF7BA4D9);
        gui.render(graphics, 0.0F);
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0F);
        }
    }
}
