// Stand-in for Forge 47's RenderTooltipEvent, not Forge's code.
package net.minecraftforge.client.event;

import com.mojang.datafixers.util.Either;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class RenderTooltipEvent {
    /**
     * Unlike Forge's event, this one has no max width and cannot be canceled.
     */
    public static class GatherComponents extends RenderTooltipEvent {
        private final ItemStack stack;
        private final List<Either<Component, Object>> tooltipElements;

        public GatherComponents(ItemStack stack, List<Either<Component, Object>> tooltipElements) {
            this.stack = stack;
            this.tooltipElements = tooltipElements;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        public List<Either<Component, Object>> getTooltipElements() {
            return tooltipElements;
        }
    }
}
