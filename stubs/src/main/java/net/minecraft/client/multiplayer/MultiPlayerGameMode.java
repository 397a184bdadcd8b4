// Stand-in for Minecraft 1.20.1's MultiPlayerGameMode, not the game's code: runs a click on the open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    public void m_171799_(int containerId, int slotId, int button, ClickType type, Player player) {
        if (containerId == player.f_36096_.f_38840_) {
            // No packet is sent here, unlike in the game.
            player.f_36096_.clicked(slotId, button, type, player);
        }
    }
}
