/*
 * Loads the Salvage mod, registers a shovel, armour or plain item for each argument id the item
 * registry lacks, places the mod's block at 0, 64, 0 and right-clicks it with the player beside it
 * to open its screen. Then, for each id, one item is clicked from the cursor into slot 0, the
 * screen's first button is pressed and one world tick runs before slot 0 and the filled slots 1 to
 * 15 are printed. The registering loop must finish before the second loop looks each id up.
 */
package com.welrania.salvage.example;

import com.welrania.salvage.Salvage;
import com.welrania.salvage.blocks.ModBlocks;
import com.welrania.salvage.blocks.SalvageBlockContainer;
import com.welrania.salvage.blocks.SalvageBlockScreen;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShovelItem;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

// Plays the game's part on the stand-in in stubs/: salvages one of each item id given
public class Example
{
    public static void main(String[] args)
    {
        // Must run first: it creates the Minecraft instance that func_71410_x returns, and fills
        // the registries that the id check reads.
        FMLModContainer.load(Salvage.class);
        //ids the game doesn't know come from another mod
        for (String id : args)
        {
            if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(id)))
            {
                Item.Properties properties = new Item.Properties();
                // matches needs the whole id to fit, so "copper_leggings" gives an ArmorItem,
                // "copper_helmet_mold" a plain Item and "iron_shovel" a ShovelItem.
                Item item = id.endsWith("_shovel") ? new ShovelItem(properties) : id.matches(".*_(helmet|chestplate|leggings|boots)") ? new ArmorItem(properties) : new Item(properties);
                ForgeRegistries.ITEMS.register(item.setRegistryName(id));
            }
        }

        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState state = ModBlocks.SALVAGEBLOCK.func_176223_P();
        minecraft.field_71441_e.func_175656_a(pos, state);
        // The player stands one block from the block's centre (0.5, 64.5, 0.5): squared distance 1
        // + 0.25 = 1.25, inside the 64 that Container.func_216963_a allows.
        player.func_70107_b(1.5D, 64D, 0.5D);
        ModBlocks.SALVAGEBLOCK.func_220051_a(state, minecraft.field_71441_e, pos, player, Hand.MAIN_HAND, null);
        SalvageBlockScreen screen = (SalvageBlockScreen) minecraft.field_71462_r;
        screen.render(0, 0, 0F);

        SalvageBlockContainer container = screen.func_212873_a_();
        for (String id : args)
        {
            player.field_71071_by.func_70437_b(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))));
            // With Container.func_184996_a as shown, an empty slot 0 that accepts the item takes
            // the cursor's stack, and a takeable stack already there is swapped back onto the
            // cursor.
            container.func_184996_a(0, 0, ClickType.PICKUP, player);
            screen.buttons.get(0).onPress();
            minecraft.field_71441_e.func_217391_K();
            System.out.println(id + ": input " + container.field_75151_b.get(0).func_75211_c());
            // The container must list at least 16 slots, or get throws.
            for (int i = 1; i < 16; i++)
            {
                if (container.field_75151_b.get(i).func_75216_d())
                {
                    System.out.println("  output " + i + ": " + container.field_75151_b.get(i).func_75211_c());
                }
            }
        }
    }
}
