// Stand-in for Forge 47's ForgeRegistries, not Forge's code: the item registry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Registry ITEMS = new Registry();

    public static final class Registry {
        private final Map<ResourceLocation, Item> byKey = new HashMap<>();
        private final Map<Item, ResourceLocation> keys = new IdentityHashMap<>();

        public void register(ResourceLocation key, Item item) {
            // A repeated key replaces the earlier item here; Forge rejects duplicate
            // registrations.
            byKey.put(key, item);
            keys.put(item, key);
        }

        public ResourceLocation getKey(Item item) {
            return keys.get(item);
        }

        public Item getValue(ResourceLocation key) {
            return byKey.get(key);
        }
    }
}
