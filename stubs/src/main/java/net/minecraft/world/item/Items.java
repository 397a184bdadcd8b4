// Stand-in for Minecraft 1.20.1's Items, not the game's code: the items the mod names, with their vanilla ids,
// and a few common ones for the example start.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42583_ = register("rotten_flesh", new Item(64, true));
    public static final Item f_42675_ = register("poisonous_potato", new Item(64, true));
    public static final Item f_41866_ = block("dead_bush", false);
    public static final Item f_42399_ = item("bowl");
    public static final Item f_42402_ = item("feather");
    public static final Item f_42591_ = register("spider_eye", new Item(64, true));
    public static final Item f_42484_ = item("flint");
    public static final Item f_42404_ = item("wheat_seeds");
    public static final Item f_42733_ = item("beetroot_seeds");
    public static final Item f_42578_ = item("melon_seeds");
    public static final Item f_42577_ = item("pumpkin_seeds");
    public static final Item f_42532_ = item("ink_sac");
    public static final Item f_151056_ = item("glow_ink_sac");
    public static final Item f_42401_ = item("string");
    public static final Item f_42500_ = item("bone");
    public static final Item f_42499_ = item("bone_meal");
    public static final Item f_42454_ = item("leather");
    public static final Item f_42649_ = item("rabbit_hide");
    public static final Item f_42521_ = register("egg", new Item(16, false));
    public static final Item f_42452_ = register("snowball", new Item(16, false));
    public static final Item f_42420_ = tool("wooden_sword");
    public static final Item f_42421_ = tool("wooden_shovel");
    public static final Item f_42422_ = tool("wooden_pickaxe");
    public static final Item f_42423_ = tool("wooden_axe");
    public static final Item f_42424_ = tool("wooden_hoe");
    public static final Item f_42425_ = tool("stone_sword");
    public static final Item f_42426_ = tool("stone_shovel");
    public static final Item f_42427_ = tool("stone_pickaxe");
    public static final Item f_42428_ = tool("stone_axe");
    public static final Item f_42429_ = tool("stone_hoe");
    public static final Item f_42430_ = tool("golden_sword");
    public static final Item f_42431_ = tool("golden_shovel");
    public static final Item f_42432_ = tool("golden_pickaxe");
    public static final Item f_42433_ = tool("golden_axe");
    public static final Item f_42434_ = tool("golden_hoe");
    public static final Item f_42383_ = tool("iron_sword");
    public static final Item f_42384_ = tool("iron_shovel");
    public static final Item f_42385_ = tool("iron_pickaxe");
    public static final Item f_42386_ = tool("iron_axe");
    public static final Item f_42387_ = tool("iron_hoe");
    public static final Item f_42388_ = tool("diamond_sword");
    public static final Item f_42389_ = tool("diamond_shovel");
    public static final Item f_42390_ = tool("diamond_pickaxe");
    public static final Item f_42391_ = tool("diamond_axe");
    public static final Item f_42392_ = tool("diamond_hoe");
    public static final Item f_42393_ = tool("netherite_sword");
    public static final Item f_42394_ = tool("netherite_shovel");
    public static final Item f_42395_ = tool("netherite_pickaxe");
    public static final Item f_42396_ = tool("netherite_axe");
    public static final Item f_42397_ = tool("netherite_hoe");
    public static final Item f_42329_ = block("dirt", true, BlockTags.f_144274_);
    public static final Item f_42594_ = block("cobblestone", true);
    public static final Item f_42647_ = block("oak_planks", true, BlockTags.f_13090_);
    public static final Item f_41905_ = block("stone", true, BlockTags.f_13061_);
    public static final Item f_42000_ = block("torch", false);
    public static final Item f_42406_ = register("bread", new Item(64, true));
    public static final Item f_42415_ = item("diamond");

    private static Item item(String id) {
        return register(id, new Item(64, false));
    }

    private static Item tool(String id) {
        // Only swords get their own subclass here; shovels, pickaxes, axes and hoes are plain
        // TieredItem, unlike Minecraft, where they are ShovelItem, PickaxeItem, AxeItem and
        // HoeItem.
        return register(id, id.endsWith("_sword") ? new SwordItem() : new TieredItem());
    }

    // A solid block is a full, occluding cube; the others (plants, torches) let entities through
    @SafeVarargs
    private static Item block(String id, boolean solid, TagKey<Block>... tags) {
        // Each block item gets a Block with one fixed state: never air, liquid or a block entity,
        // drawn as a model, and tagged only with the tags passed. A game block can have many
        // states, and its tags come from loaded data.
        return register(id, new BlockItem(new Block(new BlockState(false, false, false, solid, solid, RenderShape.MODEL, tags))));
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
