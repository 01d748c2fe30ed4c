/*
 * Runs a salvage block that turns a tool or armour piece in input slot 0 into scrap in the first
 * empty slot among output slots 1 to 15. getClicked derives an ingot id and a nugget id by
 * rewriting the input's registry name, then picks one outcome: plank pieces, iron-type scrap,
 * stone shards, nuggets, or the ingot itself. Output slots refuse items unless the shared field is
 * carries a canBeInOutput tag, which insertIntoOutput sets only around its own insert. Slot 0 can
 * be extracted from only after setOutput and before the next tick clears onInput.
 */
package com.welrania.salvage.blocks;

import com.welrania.salvage.lists.ItemList;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShovelItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class SalvageBlockTile extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    /**
     * Created lazily by createHandler. Every method here reaches the 16-slot inventory through
     * this one handler, so saving, loading, capability queries and salvaging all share the same
     * stacks.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(this::createHandler);

    //separate itemstack carrying the flag that lets the output slots accept inserted scrap.
    private ItemStack is;
    //saved and loaded with the tile entity
    private int counter;
    /**
     * Set by setOutput and cleared by the tick, so it allows taking items out of slot 0 for at
     * most one tick.
     */
    private boolean onInput;

    public SalvageBlockTile() {
        super(ModBlocks.SALVAGEBLOCK_TILE);
    }

    @Override
    public void func_73660_a() {
        // Closes the slot-0 extraction window that setOutput opened; without this reset,
        // extraction from the input would stay allowed forever.
        if (onInput) onInput = false;
    }

    //lots of parsing to produce salvaged item.
    public void getClicked(PlayerEntity player) {

        // Does nothing when the handler is absent or slot 0 is blank. Otherwise it performs at
        // most one salvage, and every path that produces scrap consumes exactly one input item.
        handler.ifPresent(h -> {
            //if input slot (slot 0) isn't blank
            if (!h.getStackInSlot(0).func_190926_b()) {
                //default values for non-armour/tools
                String ingotId = "";
                // Both ids stay empty unless one of the name checks below matches.
                String nuggetId = "";
                int amount = 0;

                //swords
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("sword")) {
                    //main part
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("sword", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("sword", "nugget");
                    // Example: minecraft:golden_sword loses its en to become minecraft:gold_sword,
                    // then gives minecraft:gold_ingot and minecraft:gold_nugget. Dropping en is
                    // what maps golden and wooden names onto gold and wood.
                    amount = 1;
                    //check the ingot item exists
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        //otherwise fall back to the registry name with the tool suffix removed.
                        ingotId = "";
                        // Example: minecraft:diamond_sword first gives minecraft:diamond_ingot,
                        // which is not registered, so it falls back to minecraft:diamond.
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_sword", "");
                    }
                }
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("shovel")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("shovel", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("shovel", "nugget");
                    amount = 1;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_shovel", "");
                    }
                }
                // Pickaxe and paxel names also contain axe, so this branch fires for them too.
                // Their own later branches then overwrite both ids and the amount, which means
                // this order must be kept.
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("axe")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("axe", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("axe", "nugget");
                    amount = 1;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_axe", "");
                    }
                }
                // Hammers, paxels, chestplates and leggings set amount to 2, so they yield two of
                // the resolved item; the rest yield one.
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("hammer")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("hammer", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("hammer", "nugget");
                    amount = 2;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_hammer", "");
                    }
                }
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("hoe")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("hoe", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("hoe", "nugget");
                    amount = 1;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_hoe", "");
                    }
                }
                // Runs after the axe branch and replaces its result, so minecraft:iron_pickaxe
                // ends up as minecraft:iron_ingot and not minecraft:iron_pickingot.
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("pickaxe")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("pickaxe", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("pickaxe", "nugget");
                    amount = 1;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_pickaxe", "");
                    }
                }
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("paxel")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("paxel", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("paxel", "nugget");
                    amount = 2;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_paxel", "");
                    }
                }
                // Armour names follow the same rewrite as tools. For example,
                // minecraft:iron_helmet gives minecraft:iron_ingot and minecraft:iron_nugget.
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("helmet")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("helmet", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("helmet", "nugget");
                    amount = 1;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_helmet", "");
                    }
                }
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("chestplate")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("chestplate", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("chestplate", "nugget");
                    amount = 2;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_chestplate", "");
                    }
                }
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("boots")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("boots", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("boots", "nugget");
                    amount = 1;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_boots", "");
                    }
                }
                if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("leggings")) {
                    ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("leggings", "ingot");
                    nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("en", "").replace("leggings", "nugget");
                    amount = 2;
                    if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                        ingotId = "";
                        ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_leggings", "");
                    }
                }
                //stop unless the parsed id exists or the input is a wooden or chain item.
                if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId))) {
                    // Wooden and chain items never resolve to a registered id.
                    // minecraft:wooden_sword becomes minecraft:wood_ingot and then
                    // minecraft:wooden, and minecraft:chainmail_helmet becomes
                    // minecraft:chainmail, so these two name checks are what let them through.
                    // Stone tools pass because their fallback is minecraft:stone.
                    if (!h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("wood")
                            && !h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("chain")) {
                        return;
                    }
                }

                //output slot block for loop. kinda scuffed but works well enough.
                for (int i = 1; i < 16; i++) {
                    //first empty output slot
                    if (h.getStackInSlot(i).func_190926_b()) {
                        //wooden items
                        if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("wood")) {

                            // nextInt(4) + 2 gives a count from 2 to 5 plank pieces.
                            insertIntoOutput(new ItemStack(ItemList.plank_piece, new Random().nextInt(4) + 2), i, h);
                            is = ItemStack.field_190927_a;
                            // If all of slots 1 to 15 are full, the loop ends without reaching any
                            // consume step, so the input stays where it is.
                            h.getStackInSlot(0).func_190918_g(1);

                            //do it and exit loop.
                            return;
                        }
                        //chain items
                        if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("chain")) {
                            //spawn the item
                            ItemStack scrap;
                            // The chain outcome uses a fixed vanilla item with the same 2 to 5
                            // count.
                            scrap = new ItemStack(Items.field_191525_da, new Random().nextInt(4) + 2);

                            insertIntoOutput(scrap, i, h);
                            is = ItemStack.field_190927_a;
                            h.getStackInSlot(0).func_190918_g(1);
                            return;
                        }
                        //stone items
                        if (ingotId.contains("stone")) {
                            ItemStack scrap;
                            // Tested on the resolved ingotId, not on the input name, so any id
                            // containing stone gets shards. minecraft:stone_axe reaches this
                            // through its minecraft:stone fallback.
                            scrap = new ItemStack(ItemList.stone_shard, new Random().nextInt(4) + 2);

                            insertIntoOutput(scrap, i, h);
                            is = ItemStack.field_190927_a;
                            h.getStackInSlot(0).func_190918_g(1);
                            return;
                        }
                        //shovels break normal rules and produce nuggets, not ingots.
                        if (h.getStackInSlot(0).func_77973_b() instanceof ShovelItem) {
                            //only when the matching nugget item exists.
                            if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(nuggetId))) {
                                // insertScrap finds its own first empty slot, which is slot i here
                                // because nothing has been inserted yet. It adds 2 to 5 nuggets in
                                // place of the ingot.
                                insertScrap(nuggetId);
                                //clear the flag carrier and consume one input item.
                                is = ItemStack.field_190927_a;
                                h.getStackInSlot(0).func_190918_g(1);
                                // If the nugget id is not registered, the shovel falls through to
                                // the general ingot outcome below.
                                return;
                            }
                        }
                        //spawn the item
                        ItemStack scrap;


                        // The general outcome gives amount copies of the resolved item. For
                        // example, minecraft:iron_leggings gives 2 minecraft:iron_ingot.
                        scrap = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ingotId)), amount);
                        insertIntoOutput(scrap, i, h);

                        //scrap nugget as well for armour, with 50% chance.
                        if (h.getStackInSlot(0).func_77973_b() instanceof ArmorItem) {
                            // nextInt(2) == 0 holds half the time. The nugget lands in the next
                            // empty slot after i, because slot i now holds the ingot. If no slot
                            // is free, the nugget is skipped, but the armour is still consumed.
                            if (new Random().nextInt(2) == 0) {
                                insertScrap(nuggetId);
                            }
                        }
                        //clear the flag carrier and consume one input item.
                        is = ItemStack.field_190927_a;
                        h.getStackInSlot(0).func_190918_g(1);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Inserts 2 to 5 of the given nugget into the lowest empty output slot. Nothing happens if the
     * id is not registered or all output slots are occupied.
     */
    private void insertScrap(String nuggetId) {
        handler.ifPresent(h -> {
            if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(nuggetId))) {
                //output slot block for loop. kinda scuffed but works well enough.
                for (int i = 1; i < 16; i++) {
                    //first empty output slot
                    if (h.getStackInSlot(i).func_190926_b()) {
                        //spawn the item
                        ItemStack scrap;
                        scrap = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nuggetId)), new Random().nextInt(4) + 2);
                        insertIntoOutput(scrap, i, h);

                        //clear the flag carrier.
                        is = ItemStack.field_190927_a;
                        //as per main method, exit loop once done.
                        return;
                    }
                }
            }
        });
    }

    //inserts scrap into an output slot while the flag carrier marks the insertion as allowed.
    private void insertIntoOutput(ItemStack scrap, int i, IItemHandler h) {
        is = h.getStackInSlot(0).func_77946_l();
        // The carrier gets a new compound before the flag is written, so the flag check in
        // isItemValid reads this flag and not any tag the input stack had.
        is.func_77982_d(new CompoundNBT());
        is.func_77978_p().func_74757_a("canBeInOutput", true);
        // The handler's insert consults isItemValid, which reads is, so this call is the only
        // moment output slots accept the scrap. The result is not simulated, and any leftover the
        // insert returns is not used.
        h.insertItem(i, scrap, false);
        // Removing the key right after the insert means hoppers or players cannot put items into
        // slots 1 to 15 afterwards.
        is.func_77978_p().func_82580_o("canBeInOutput");
    }

    //allows extraction from the input slot until the next tick
    public void setOutput() {
        // Opens slot-0 extraction only until the next tick.
        this.onInput = true;
    }

    @Override
    public void func_145839_a(CompoundNBT tag) {
        //inventory slot handling
        CompoundNBT invTag = tag.func_74775_l("inv");
        // The cast holds because createHandler builds an ItemStackHandler, which Forge makes
        // serializable to a compound.
        handler.ifPresent(h -> ((INBTSerializable<CompoundNBT>) h).deserializeNBT(invTag));

        this.counter = tag.func_74762_e("counter");

        // Custom fields are read before the superclass reads its own data from the same tag.
        super.func_145839_a(tag);
    }

    //saves the inventory and counter
    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        handler.ifPresent(h -> {
            CompoundNBT compound = ((INBTSerializable<CompoundNBT>) h).serializeNBT();
            // Stored under inv, the same key that the load method reads.
            tag.func_218657_a("inv", compound);
        });

        // Stored under counter, matching the key read on load.
        tag.func_74768_a("counter", counter);

        return super.func_189515_b(tag);
    }

    /**
     * Builds 16 slots: slot 0 is the input and slots 1 to 15 are outputs, which is the range the
     * loops in getClicked and insertScrap scan.
     */
    private IItemHandler createHandler() {
        //block slot creation
        return new ItemStackHandler(16) {

            // Each slot change marks the tile so its inventory is saved with the world.
            @Override
            protected void onContentsChanged(int slot) {
                //mark the tile entity dirty
                func_70296_d();
            }

            // Writes straight into the slot without consulting isItemValid, so direct sets such as
            // container sync or deserialization bypass the output-slot rule.
            @Override
            public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
                validateSlotIndex(slot);
                stacks.set(slot, stack);
                onContentsChanged(slot);
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                //slot input limits
                if (slot == 0) return true;
                //output slots only accept items while the flag carrier is set
                if (is != null && is.func_77942_o()) {
                    // Only the canBeInOutput flag on the carrier decides this. A carrier with no
                    // tag, or a null one, refuses every output insert.
                    return is.func_77978_p().func_74767_n("canBeInOutput");
                }
                return false;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }

            // Output slots are always extractable, while the input slot is gated by onInput.
            @Nonnull
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                if (slot == 0) {
                    //preventing the ability to extract
                    if (onInput) return super.extractItem(slot, amount, simulate);
                    else return ItemStack.field_190927_a;
                } else {
                    //allowing the extraction
                    return super.extractItem(slot, amount, simulate);
                }
            }
        };
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The same handler is returned for every side; the side argument is ignored for item
        // handlers.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public ITextComponent func_145748_c_() {
        // The display name comes from the registry name of this tile's type, not from a
        // translation key.
        return new StringTextComponent(func_200662_C().getRegistryName().func_110623_a());
    }

    @Nullable
    @Override
    public Container createMenu(final int windowId, final PlayerInventory playerInventory, final PlayerEntity playerEntity) {
        // Each open builds a new SalvageBlockContainer from the window id, this tile's stored
        // fields, and the opening player's inventory.
        return new SalvageBlockContainer(windowId, field_145850_b, field_174879_c, playerInventory, playerEntity);
    }
}
