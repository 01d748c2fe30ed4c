// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler
{
    /**
     * Forge injects this later; here it is set at once.
     */
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>();
}
