// Stand-in for Forge 40 (net.minecraftforge): a capability value made on first use, which can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T getValue() {
        if (supplier == null) return null;
        // A supplier that returns null leaves the value unset here, and it is asked again on the
        // next read; Forge throws IllegalStateException instead.
        if (value == null) value = supplier.get();
        return value;
    }

    public boolean isPresent() { return supplier != null; }
    public void ifPresent(Consumer<? super T> consumer) { T v = getValue(); if (v != null) consumer.accept(v); }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    public T orElse(T other) { T v = getValue(); return v != null ? v : other; }
    public void invalidate() { if (this != EMPTY) { supplier = null; value = null; } }
}
