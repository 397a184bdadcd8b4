// Stand-in for Forge 47's IEventBus, not Forge's code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T> void addListener(Consumer<T> listener);

    /**
     * Returns nothing here; Forge's post returns whether the event was cancelled.
     */
    void post(Object event);
}
