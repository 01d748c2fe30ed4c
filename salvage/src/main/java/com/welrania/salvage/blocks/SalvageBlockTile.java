/*
 * Holds the tile entity for a salvage block: a 16-slot item handler where slot 0 is the input and
 * slots 1 to 15 are outputs. getClicked reads the registry name of the input item and finds which
 * tool or armor keyword it contains, which sets the yield. It then picks a material drop by name
 * and places it in the first qualifying output slot. Output slots take items only while the shared
 * field `is` carries a canBeInOutput flag, so each insert wraps itself in setting and clearing
 * that flag. setOutput and the tick override together open slot 0 for extraction for a short
 * window.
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

/**
 * Also serves as the menu provider, so the same tile backs the container UI as well as the salvage
 * logic.
 */
public class SalvageBlockTile extends TileEntity implements ITickableTileEntity, INamedContainerProvider
{

	/**
	 * Builds the 16-slot handler on first resolve. getClicked, insertScrap, NBT read/write and the
	 * capability all reach the one handler through this field.
	 */
	private LazyOptional<IItemHandler> handler = LazyOptional.of(this::createHandler);
	/**
	 * Carries the permission for output inserts that isItemValid checks. Code sets it just before
	 * an internal insertItem and resets it to ItemStack.field_190927_a afterwards.
	 */
	private ItemStack is;
	/**
	 * Written to and read from NBT under "counter"; the shown methods change it nowhere else.
	 */
	private int counter;
	/**
	 * While true, extractItem lets items leave slot 0. setOutput sets it and the next run of
	 * func_73660_a clears it.
	 */
	private boolean onInput;

	/**
	 * Binds this tile to the ModBlocks.SALVAGEBLOCK_TILE type.
	 */
	public SalvageBlockTile()
	{
		super(ModBlocks.SALVAGEBLOCK_TILE);
	}

	/**
	 * Resets onInput on the next run after setOutput, so extraction from slot 0 stays allowed for
	 * that one window only.
	 */
	@Override
	public void func_73660_a()
	{
		if (onInput)
		{
			onInput = false;
		}

	}

	/**
	 * Salvages at most one input per call: at most one primary drop, plus an optional extra for
	 * some armor. Every success path ends with func_190918_g(1) on the input stack and a return.
	 * If no output slot qualifies, the input stays as it is.
	 */
	public void getClicked(PlayerEntity player)
	{
		handler.ifPresent(h ->
			{
				// Nothing happens unless the check on slot 0 passes.
				if (!h.getStackInSlot(0).func_190926_b())
				{
					// ingotId, nuggetId and gemId are candidate registry names made by swapping
					// the keyword for "ingot", "nugget" or "gem". Only the registry checks further
					// down decide which of them is used.
					String ingotId = "";
					String nuggetId = "";
					String gemId = "";
					// amount stays 0 when no keyword matches. The gate below then rejects the
					// item, so items without a keyword are never salvaged.
					int amount = 0;

					// All keyword checks run one after another, and a later match overwrites an
					// earlier one. So "greatsword" wins over "sword", and "pickaxe" and "paxel"
					// win over "axe".
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("sword"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("sword", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("sword", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("sword", "gem");
						amount = 1;
						// Fallback when no "<material>_ingot" exists: strip "_sword" from the name
						// instead. Example: "minecraft:diamond_sword" becomes
						// "minecraft:diamond_ingot", which is not registered in vanilla, so
						// ingotId becomes "minecraft:diamond".
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_sword", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("shovel"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("shovel", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("shovel", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("shovel", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_shovel", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("katana"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("katana", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("katana", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("katana", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_katana", "");
						}
					}
					// Comes after the "sword" branch on purpose. For "x_greatsword" the sword
					// branch first produces "x_greatingot", and this branch overwrites it with
					// "x_ingot".
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("greatsword"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("greatsword", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("greatsword", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("greatsword", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_greatsword", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("shovpick"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("shovpick", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("shovpick", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("shovpick", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_shovpick", "");
						}
					}
					// Also matches "pickaxe" and "paxel". For "minecraft:iron_pickaxe" this gives
					// "minecraft:iron_pickingot". That name is not registered, and "_axe" is not
					// in the name, so ingotId falls back to the full pickaxe name until the
					// pickaxe branch below replaces it with "minecraft:iron_ingot".
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("axe"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("axe", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("axe", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("axe", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_axe", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("hammer"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("hammer", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("hammer", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("hammer", "gem");
						amount = 2;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_hammer", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("hoe"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("hoe", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("hoe", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("hoe", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_hoe", "");
						}
					}
					// Must stay after the "axe" branch, since this is the match that yields a
					// usable ingot id for pickaxes.
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("pickaxe"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("pickaxe", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("pickaxe", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("pickaxe", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_pickaxe", "");
						}
					}
					// Two-unit yield, the same as hammer, chestplate and leggings; every other
					// keyword yields one.
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("paxel"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("paxel", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("paxel", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("paxel", "gem");
						amount = 2;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_paxel", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("helmet"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("helmet", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("helmet", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("helmet", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_helmet", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("chestplate"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("chestplate", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("chestplate", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("chestplate", "gem");
						amount = 2;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_chestplate", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("boots"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("boots", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("boots", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("boots", "gem");
						amount = 1;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_boots", "");
						}
					}
					if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("leggings"))
					{
						ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("leggings", "ingot");
						nuggetId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("leggings", "nugget");
						gemId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("leggings", "gem");
						amount = 2;
						if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)))
						{
							ingotId = "";
							ingotId = h.getStackInSlot(0).func_77973_b().getRegistryName().toString().replace("_leggings", "");
						}
					}

					// Gate for salvaging: a keyword must have matched, and then either the ingot
					// or gem id is registered or the name contains a material that has its own
					// branch below. Every material listed here is caught by a branch before the
					// final else, so reaching that else means ingotId or gemId is registered.
					if (amount != 0 && (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ingotId)) || h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("gold") || h.getStackInSlot(
						0).func_77973_b().getRegistryName().toString().contains("stone") || h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("lapis") || h.getStackInSlot(
							0).func_77973_b().getRegistryName().toString().contains("redstone") || h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("obsidian") || h.getStackInSlot(
								0).func_77973_b().getRegistryName().toString().contains("quartz") || h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("emerald") || h.getStackInSlot(
									0).func_77973_b().getRegistryName().toString().contains("wood") || h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("chain") || ForgeRegistries.ITEMS.containsKey(
										new ResourceLocation(gemId))))
					{

						// Looks through output slots 1 to 15 only, never slot 0. The first slot
						// that passes the func_190926_b() check gets the drop.
						for (int i = 1; i < 16; i++)
						{
							if (h.getStackInSlot(i).func_190926_b())
							{
								// Material branches are tried in order, and the first name match
								// wins. Wood gives 2 to 5 plank pieces (nextInt(4) + 2), no matter
								// what amount is.
								if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("wood"))
								{

									ItemStack scrap = new ItemStack(ItemList.plank_piece, new Random().nextInt(4) + 2);

									is = h.getStackInSlot(0).func_77946_l();
									// Gives the stack in `is` a fresh tag and sets canBeInOutput
									// to true. Without this, isItemValid rejects the insert into
									// slot i and the scrap would be lost.
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									// Inserts for real (simulate false). The stack insertItem
									// returns is not kept.
									h.insertItem(i, scrap, false);
									// Removes the flag right after the insert, so no later
									// external insert can land in an output slot.
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									// Uses up one input item only after the drop has been placed.
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("quartz"))
								{
									// Quartz, emerald, lapis, redstone and obsidian each give
									// `amount` of one fixed vanilla item, so a hammer gives 2 and
									// a sword gives 1.
									ItemStack scrap = new ItemStack(Items.field_151128_bU, amount == 0 ? 1 : amount);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("emerald"))
								{
									ItemStack scrap = new ItemStack(Items.field_151166_bC, amount == 0 ? 1 : amount);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("lapis"))
								{
									ItemStack scrap = new ItemStack(Items.field_196128_bn, amount == 0 ? 1 : amount);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("redstone"))
								{
									// Checked before "stone", because "redstone" also contains
									// "stone" and would otherwise fall into the stone branch.
									ItemStack scrap = new ItemStack(Items.field_151137_ax, amount == 0 ? 1 : amount);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("obsidian"))
								{
									ItemStack scrap = new ItemStack(Items.field_221655_bP, amount == 0 ? 1 : amount);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("gold"))
								{
									// Gold shovels give a random 2 to 5 of Items.field_151074_bl
									// instead of the fixed amount that other gold items get.
									if (h.getStackInSlot(0).func_77973_b() instanceof ShovelItem)
									{
										ItemStack scrap = new ItemStack(Items.field_151074_bl, new Random().nextInt(4) + 2);

										is = h.getStackInSlot(0).func_77946_l();
										is.func_77982_d(new CompoundNBT());
										is.func_77978_p().func_74757_a("canBeInOutput", true);
										h.insertItem(i, scrap, false);
										is.func_77978_p().func_82580_o("canBeInOutput");
										is = ItemStack.field_190927_a;
										h.getStackInSlot(0).func_190918_g(1);
										return;
									}

									ItemStack scrap = new ItemStack(Items.field_151043_k, amount == 0 ? 1 : amount);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");

									// Gold armor has a 50% chance (nextInt(2) == 0) of an extra 2
									// to 5 Items.field_151074_bl. That drop goes into the next
									// qualifying slot, which the inner loop finds after slot i has
									// been filled. If none is left, the extra is skipped.
									if (h.getStackInSlot(0).func_77973_b() instanceof ArmorItem)
										if (new Random().nextInt(2) == 0)
											for (int ii = 1; ii < 16; ii++)
												if (h.getStackInSlot(ii).func_190926_b())
												{
													// The flag has to be set again here, because the
													// line above removed it after the primary insert.
													ItemStack nuggets = new ItemStack(Items.field_151074_bl, new Random().nextInt(4) + 2);

													is = h.getStackInSlot(0).func_77946_l();
													is.func_77982_d(new CompoundNBT());
													is.func_77978_p().func_74757_a("canBeInOutput", true);
													h.insertItem(ii, nuggets, false);
													is.func_77978_p().func_82580_o("canBeInOutput");
													is = ItemStack.field_190927_a;
													break;
												}

									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("chain"))
								{
									// Chain items give a random 2 to 5 of Items.field_191525_da.
									ItemStack scrap = new ItemStack(Items.field_191525_da, new Random().nextInt(4) + 2);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else if (h.getStackInSlot(0).func_77973_b().getRegistryName().toString().contains("stone"))
								{
									// Comes after "redstone" so that only other stone names reach
									// it. The yield is 2 to 5 stone shards.
									ItemStack scrap = new ItemStack(ItemList.stone_shard, new Random().nextInt(4) + 2);

									is = h.getStackInSlot(0).func_77946_l();
									is.func_77982_d(new CompoundNBT());
									is.func_77978_p().func_74757_a("canBeInOutput", true);
									h.insertItem(i, scrap, false);
									is.func_77978_p().func_82580_o("canBeInOutput");
									is = ItemStack.field_190927_a;
									h.getStackInSlot(0).func_190918_g(1);
									return;
								}
								else
								{
									// A shovel with a registered nugget id gives only nuggets,
									// through insertScrap. insertScrap searches slots again from
									// 1, so it finds slot i.
									if (h.getStackInSlot(0).func_77973_b() instanceof ShovelItem && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(nuggetId)))
									{
										insertScrap(nuggetId);
										is = ItemStack.field_190927_a;
										h.getStackInSlot(0).func_190918_g(1);
										return;
									}
									else if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(gemId)))
									{
										// A registered gem takes priority over the ingot. Its id
										// comes from the last keyword that matched.
										ItemStack scrap = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(gemId)), amount);

										is = h.getStackInSlot(0).func_77946_l();
										is.func_77982_d(new CompoundNBT());
										is.func_77978_p().func_74757_a("canBeInOutput", true);
										h.insertItem(i, scrap, false);
										is.func_77978_p().func_82580_o("canBeInOutput");
										is = ItemStack.field_190927_a;
										h.getStackInSlot(0).func_190918_g(1);
										return;
									}
									else
									{

										// Example: "minecraft:iron_leggings" gives ingotId
										// "minecraft:iron_ingot" with amount 2, so two iron ingots
										// go into slot i.
										ItemStack scrap = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ingotId)), amount);

										is = h.getStackInSlot(0).func_77946_l();
										is.func_77982_d(new CompoundNBT());
										is.func_77978_p().func_74757_a("canBeInOutput", true);
										h.insertItem(i, scrap, false);
										is.func_77978_p().func_82580_o("canBeInOutput");

										// Other armor also gets a 50% chance of extra nuggets.
										// insertScrap does nothing when nuggetId is not
										// registered.
										if (h.getStackInSlot(0).func_77973_b() instanceof ArmorItem)
											if (new Random().nextInt(2) == 0)
												insertScrap(nuggetId);

										is = ItemStack.field_190927_a;
										h.getStackInSlot(0).func_190918_g(1);
										return;
									}
								}
							}
						}
					}
				}
			});
	}

	/**
	 * Puts a random 2 to 5 of the nuggetId item into the first qualifying output slot, using the
	 * same canBeInOutput flag steps. It does not touch the input count; callers do that.
	 */
	private void insertScrap(String nuggetId)
	{

		handler.ifPresent(h ->
			{
				// If the id is not registered, nothing is inserted and no error is raised.
				if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(nuggetId)))
					for (int i = 1; i < 16; i++)
						if (h.getStackInSlot(i).func_190926_b())
						{
							// nextInt(4) returns 0 to 3, so the count is 2 to 5.
							ItemStack scrap = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nuggetId)), new Random().nextInt(4) + 2);

							is = h.getStackInSlot(0).func_77946_l();
							is.func_77982_d(new CompoundNBT());
							is.func_77978_p().func_74757_a("canBeInOutput", true);
							h.insertItem(i, scrap, false);
							is.func_77978_p().func_82580_o("canBeInOutput");
							is = ItemStack.field_190927_a;
							return;
						}
			});
	}

	/**
	 * Opens slot 0 for extraction until the next run of func_73660_a clears onInput.
	 */
	public void setOutput()
	{
		onInput = true;
	}

	/**
	 * Restores the inventory from the "inv" subtag and the counter from "counter", then passes the
	 * tag on to the superclass.
	 */
	@Override
	public void func_145839_a(CompoundNBT tag)
	{
		// Assumes the handler is the ItemStackHandler built by createHandler; the cast to
		// INBTSerializable depends on that.
		CompoundNBT invTag = tag.func_74775_l("inv");
		handler.ifPresent(h -> ((INBTSerializable<CompoundNBT>) h).deserializeNBT(invTag));
		counter = tag.func_74762_e("counter");
		super.func_145839_a(tag);
	}

	/**
	 * Writes the same two keys that func_145839_a reads back, "inv" and "counter", and returns the
	 * tag from the superclass call.
	 */
	@Override
	public CompoundNBT func_189515_b(CompoundNBT tag)
	{
		handler.ifPresent(h ->
			{
				CompoundNBT compound = ((INBTSerializable<CompoundNBT>) h).serializeNBT();
				tag.func_218657_a("inv", compound);
			});
		tag.func_74768_a("counter", counter);
		return super.func_189515_b(tag);
	}

	/**
	 * Builds an ItemStackHandler with 16 slots: index 0 is the input and 1 to 15 are outputs.
	 */
	private IItemHandler createHandler()
	{
		return new ItemStackHandler(16)
			{

				// Calls func_70296_d on the tile after any slot change.
				@Override
				protected void onContentsChanged(int slot)
				{
					func_70296_d();
				}

				// Writes the stack straight in without calling isItemValid, so direct sets are not
				// held back by the canBeInOutput check.
				@Override
				public void setStackInSlot(int slot, @Nonnull ItemStack stack)
				{
					validateSlotIndex(slot);
					this.stacks.set(slot, stack);
					onContentsChanged(slot);
				}

				// ItemStackHandler.insertItem checks this method. That is why getClicked and
				// insertScrap set the flag in `is` before each insert.
				@Override
				public boolean isItemValid(int slot, @Nonnull ItemStack stack)
				{
					if (slot == 0)
						return true;
					// Output slots accept items only while the tile flags an internal insert
					return is != null && is.func_77942_o() && is.func_77978_p().func_74767_n("canBeInOutput");
				}

				@Nonnull
				@Override
				public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate)
				{
					return super.insertItem(slot, stack, simulate);
				}

				@Nonnull
				@Override
				public ItemStack extractItem(int slot, int amount, boolean simulate)
				{
					// Slot 0 gives items back only while onInput is set. Output slots 1 to 15 can
					// always be extracted from.
					if (slot == 0)
						if (onInput)
							return super.extractItem(slot, amount, simulate);
						else
							return ItemStack.field_190927_a;
					return super.extractItem(slot, amount, simulate);
				}
			};
	}

	/**
	 * Exposes the one handler for the item handler capability from every side, null side included.
	 */
	@SuppressWarnings("unchecked")
	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
	{
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return handler.cast();
		return super.getCapability(cap, side);
	}

	/**
	 * The title is a plain string component built from the registry name that func_200662_C()
	 * returns, so it is not translated.
	 */
	@Override
	public ITextComponent func_145748_c_()
	{
		return new StringTextComponent(func_200662_C().getRegistryName().func_110623_a());
	}

	/**
	 * Creates a SalvageBlockContainer for the given window id, passing this tile's field_145850_b
	 * and field_174879_c together with the player's inventory.
	 */
	@Nullable
	@Override
	public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity)
	{
		return new SalvageBlockContainer(windowId, field_145850_b, field_174879_c, playerInventory, playerEntity);
	}
}
