// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    T value;

    @Override public T get() {
        if (value == null) throw new IllegalStateException("Not registered yet");
        return value;
    }
}
