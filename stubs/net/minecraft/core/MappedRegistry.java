// Minecraft stand-in.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byName = new LinkedHashMap<>();
    private boolean frozen;
    /**
     * The lifecycle is dropped here, while Minecraft's registry keeps it and merges each entry's
     * lifecycle into it.
     */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) { this.key = key; }

    public Holder.Reference<T> register(ResourceKey<T> key, T value, RegistrationInfo info) {
        if (frozen || byName.containsKey(key.location())) throw new IllegalStateException("Cannot register " + key);
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        byName.put(key.location(), holder);
        return holder;
    }

    public void freeze() { frozen = true; }
    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(byName.get(key.location()));
    }

    @Override public T get(ResourceLocation name) {
        Holder.Reference<T> holder = byName.get(name);
        return holder == null ? null : holder.value();
    }
    @Override public Stream<Holder.Reference<T>> listElements() { return byName.values().stream(); }
}

