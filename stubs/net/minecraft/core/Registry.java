// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Registry<T> extends HolderLookup<T> {
    ResourceKey<? extends Registry<T>> key();
    T get(ResourceLocation name);
    default boolean containsKey(ResourceLocation name) { return get(name) != null; }
    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getOrThrow(key); }
    default HolderLookup<T> asLookup() { return this; }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        ((MappedRegistry<V>) registry).register(ResourceKey.create(registry.key(), name), value, RegistrationInfo.BUILT_IN);
        return value;
    }
}
