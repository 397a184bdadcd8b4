// Stand-in for Minecraft 1.20.1's launcher, not the game's code: the example start. It loads the mod as Forge does,
// gives the player the items named on the command line (id*count), then plays the client at 20 ticks a second,
// printing what it does and saving screenshots into screenshots/.
package net.minecraft.client.main;

import com.lorvotix.invpulse.InvPulse;
import com.lorvotix.invpulse.client.InvPulseClient;
import com.lorvotix.invpulse.client.analysis.SlotAnalysis;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    // Repeated over 34 slots when the command line names no items
    private static final String[] DEFAULT_ITEMS = {
        "cobblestone*8", "rotten_flesh*5", "wooden_pickaxe", "bread*3", "stone_pickaxe", "torch*16",
        "diamond*2", "bone*4", "dirt*5", "oak_planks*4", "string*3", "iron_sword"
    };

    // Forge's part: construct the @Mod class, then post the registration events on the mod bus
    public static Minecraft load() {
        // Constructs the mod class directly, while Forge finds @Mod classes by scanning and also
        // posts setup events such as FMLClientSetupEvent, which this load never posts.
        new InvPulse();
        Minecraft minecraft = Minecraft.m_91087_();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        modBus.post(new RegisterGuiOverlaysEvent(minecraft.gui));
        return minecraft;
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = load();
        System.out.println("Loaded InvPulse, config " + FMLPaths.CONFIGDIR.get().resolve("invpulse-client.json"));
        Player player = new Player();
        minecraft.f_91074_ = player;
        String[] items = args.length > 0 ? args : DEFAULT_ITEMS;
        for (int slot = 0; slot < Math.min(36, args.length > 0 ? args.length : 34); slot++) {
            String[] spec = items[slot % items.length].split("\\*");
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(spec[0]));
            if (item == null) {
                throw new IllegalArgumentException("unknown item: " + spec[0]);
            }
            player.m_150109_().setItem(slot, new ItemStack(item, spec.length > 1 ? Integer.parseInt(spec[1]) : 1));
        }
        Path screenshots = Files.createDirectories(Path.of("screenshots"));

        ticks(minecraft, 20);
        StringBuilder marked = new StringBuilder();
        Slot hovered = player.inventoryMenu.f_38839_.get(36);
        for (Slot slot : player.inventoryMenu.f_38839_.subList(9, 45)) {
            SlotAnalysis analysis = InvPulseClient.ANALYZER.snapshot().slot(slot.m_150661_());
            if (analysis != null) {
                marked.append(" ").append(slot.m_150661_()).append(analysis.duplicate() ? " duplicate" : "").append(analysis.junk() ? " junk" : "").append(";");
                hovered = analysis.duplicate() && analysis.junk() ? slot : hovered;
            }
        }
        System.out.printf("After 20 ticks: %d building blocks, %d free slots; slots:%s%n",
            InvPulseClient.ANALYZER.snapshot().buildingBlockCount(), InvPulseClient.ANALYZER.snapshot().freeSlots(), marked);
        screenshot(minecraft, screenshots, "1-hud.png", 0, 0);

        InventoryScreen screen = new InventoryScreen(player);
        minecraft.m_91152_(screen);
        System.out.println("Opened the inventory with " + screen.children().size() + " button(s); mouse over slot " + hovered.m_150661_());
        screenshot(minecraft, screenshots, "2-inventory.png", screen.getGuiLeft() + hovered.f_40220_ + 8, screen.getGuiTop() + hovered.f_40221_ + 8);
        System.out.println("Before sorting:\n" + describe(player.m_150109_()));

        minecraft.click(screen.getGuiLeft() + screen.getXSize() - 11, screen.getGuiTop() + 13);
        String last = "";
        for (int tick = 0, quiet = 0; quiet < 10; tick++) {
            ticks(minecraft, 1);
            String now = describe(player.m_150109_());
            quiet = now.equals(last) ? quiet + 1 : 0;
            last = now;
            if (tick == 4) {
                screenshot(minecraft, screenshots, "3-sorting.png", 0, 0);
            }
        }
        System.out.println("After sorting:\n" + last);
        screenshot(minecraft, screenshots, "4-sorted.png", 0, 0);

        minecraft.m_91152_(null);
        minecraft.pressKey(80);
        ticks(minecraft, 1);
        System.out.println("Pressed P: " + minecraft.f_91080_.getClass().getSimpleName());
        screenshot(minecraft, screenshots, "5-config.png", 0, 0);
    }

    private static void ticks(Minecraft minecraft, int count) throws InterruptedException {
        for (int tick = 0; tick < count; tick++) {
            minecraft.tick();
            // Sleeps a fixed 50 ms after each tick instead of timing ticks against the clock as
            // the game does, so a slow tick stretches the run.
            Thread.sleep(50);
        }
    }

    private static void screenshot(Minecraft minecraft, Path folder, String name, int mouseX, int mouseY) throws Exception {
        GuiGraphics graphics = new GuiGraphics(minecraft.width, minecraft.height);
        minecraft.render(graphics, mouseX, mouseY);
        ImageIO.write(graphics.image(), "png", folder.resolve(name).toFile());
        System.out.println("Saved " + folder.resolve(name));
    }

    // The main inventory's three rows, then the hotbar
    private static String describe(Inventory inventory) {
        StringBuilder rows = new StringBuilder();
        for (int row = 1; row <= 4; row++) {
            for (int column = 0; column < 9; column++) {
                ItemStack stack = inventory.m_8020_(row % 4 * 9 + column);
                rows.append(String.format("%-18s", stack.m_41619_() ? "-" : stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()).path()));
            }
            rows.append(row == 3 ? "\n--- hotbar ---\n" : "\n");
        }
        return rows.toString();
    }
}
