// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

// a value made on first use
public class LazyOptional<T>
{
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(() -> null);

    private final Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier)
    {
        this.supplier = supplier;
    }

    /**
     * Takes any Supplier and reads a null result as empty; Forge takes a NonNullSupplier and
     * throws if it returns null.
     */
    public static <T> LazyOptional<T> of(Supplier<T> supplier)
    {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty()
    {
        return EMPTY.cast();
    }

    public void ifPresent(Consumer<? super T> consumer)
    {
        T present = orElse(null);
        if (present != null)
            consumer.accept(present);
    }

    public T orElse(T other)
    {
        if (value == null)
            value = supplier.get();
        return value == null ? other : value;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast()
    {
        return (LazyOptional<X>) this;
    }
}
