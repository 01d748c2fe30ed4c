/*
 * Registers a block that has a container GUI, together with everything it needs, in Forge's
 * registry events on the mod bus: the block, its block item and two plain items, a tile entity
 * type and a container type. It also sets up the network channel at common setup and runs the
 * proxy's init at client setup. The proxy is picked once per side when the class loads, and the
 * container factory uses it to get the client world and player.
 */
package com.welrania.salvage;

import com.welrania.salvage.blocks.ModBlocks;
import com.welrania.salvage.blocks.SalvageBlock;
import com.welrania.salvage.blocks.SalvageBlockContainer;
import com.welrania.salvage.blocks.SalvageBlockTile;
import com.welrania.salvage.handlers.SalvageHandler;
import com.welrania.salvage.lists.ItemList;
import com.welrania.salvage.network.Networking;
import com.welrania.salvage.setup.ClientProxy;
import com.welrania.salvage.setup.IProxy;
import com.welrania.salvage.setup.ServerProxy;
import com.welrania.salvage.tabs.SalvageTab;

import net.minecraft.block.Block;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("salvage")
public class Salvage
{
    /**
     * The nested suppliers let DistExecutor run only the branch for the running side, so a
     * dedicated server never loads ClientProxy.
     */
    public static IProxy proxy = DistExecutor.runForDist(() -> () -> new ClientProxy(), () -> () -> new ServerProxy());

    /**
     * This is built when the class loads, before any item registration reads it.
     */
    public static final ItemGroup salvageTab = new SalvageTab();

    public Salvage()
    {
        // Registering the instance, not the class, subscribes the non-static @SubscribeEvent
        // methods below.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
        // The handler goes on the game bus, not the mod bus, so it gets in-game events rather than
        // loading events.
        MinecraftForge.EVENT_BUS.register(new SalvageHandler());
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent event)
    {
        // Networking.INSTANCE stays null until this runs, so no packet can be sent before common
        // setup.
        Networking.registerMessages();
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event)
    {
        proxy.init();
    }

    @SubscribeEvent
    public void onBlocksRegistry(RegistryEvent.Register<Block> event)
    {
        // Block registration fires before item and tile registration, and both of those read
        // ModBlocks.SALVAGEBLOCK, so that field must hold this block by then.
        event.getRegistry().register(new SalvageBlock());
    }

    @SubscribeEvent
    public void onItemsRegistry(RegistryEvent.Register<Item> event)
    {
        // Each assignment keeps in ItemList the exact object that is registered, which the tests
        // check with assertSame.
        event.getRegistry().register(ItemList.salvageblock = new BlockItem(ModBlocks.SALVAGEBLOCK, new Item.Properties().func_200916_a(salvageTab)).setRegistryName("salvageblock"));
        event.getRegistry().register(ItemList.stone_shard = new Item(new Item.Properties().func_200916_a(salvageTab)).setRegistryName("stone_shard"));
        event.getRegistry().register(ItemList.plank_piece = new Item(new Item.Properties().func_200916_a(salvageTab)).setRegistryName("plank_piece"));
    }

    @SubscribeEvent
    public void onTileEntityRegistry(RegistryEvent.Register<TileEntityType<?>> event)
    {
        // No data fixer type is passed, and the tile type is bound to the salvage block only.
        event.getRegistry().register(TileEntityType.Builder.func_223042_a(SalvageBlockTile::new, ModBlocks.SALVAGEBLOCK).func_206865_a(null).setRegistryName("salvageblock"));
    }

    @SubscribeEvent
    public void onContainerRegistry(RegistryEvent.Register<ContainerType<?>> event)
    {
        //the client's container, from the block pos the server sends
        event.getRegistry().register(IForgeContainerType.create((windowId, inv, data) ->
        {
            // This runs only on the client; on a server, ServerProxy's getters would throw.
            return new SalvageBlockContainer(windowId, proxy.getClientWorld(), data.func_179259_c(), inv, proxy.getClientPlayer());
        }).setRegistryName("salvageblock"));
    }
}
