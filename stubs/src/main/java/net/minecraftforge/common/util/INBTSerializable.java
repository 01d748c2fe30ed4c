// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.common.util;

public interface INBTSerializable<T>
{
    T serializeNBT();

    void deserializeNBT(T nbt);
}
