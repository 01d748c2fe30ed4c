// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT
{
    private final Map<String, Object> tags = new HashMap<>();

    public void func_74757_a(String key, boolean value)
    {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key)
    {
        return get(key, Boolean.class, false);
    }

    public void func_74768_a(String key, int value)
    {
        tags.put(key, value);
    }

    public int func_74762_e(String key)
    {
        // Only a value stored as an int is read here; the game's getInt reads any numeric tag, so
        // a boolean stored as a byte gives 1 for true.
        return get(key, Integer.class, 0);
    }

    public void func_74778_a(String key, String value)
    {
        tags.put(key, value);
    }

    public String func_74779_i(String key)
    {
        return get(key, String.class, "");
    }

    public void func_218657_a(String key, CompoundNBT value)
    {
        tags.put(key, value);
    }

    public CompoundNBT func_74775_l(String key)
    {
        return get(key, CompoundNBT.class, new CompoundNBT());
    }

    public boolean func_74764_b(String key)
    {
        return tags.containsKey(key);
    }

    public void func_82580_o(String key)
    {
        tags.remove(key);
    }

    public CompoundNBT func_74737_b()
    {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof CompoundNBT ? ((CompoundNBT) value).func_74737_b() : value));
        return copy;
    }

    private <T> T get(String key, Class<T> type, T orElse)
    {
        Object value = tags.get(key);
        return type.isInstance(value) ? type.cast(value) : orElse;
    }
}
