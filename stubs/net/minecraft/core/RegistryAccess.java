// Minecraft stand-in.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    Stream<RegistryEntry<?>> registries();

    @SuppressWarnings("unchecked")
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) registries().filter(entry -> entry.key().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalStateException("Missing registry " + key)).value();
    }

    @Override default <T> HolderLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return registryOrThrow(key); }
    interface Frozen extends RegistryAccess {}
    record RegistryEntry<T>(ResourceKey<?> key, Registry<T> value) {}

    class ImmutableRegistryAccess implements Frozen {
        private final List<? extends Registry<?>> registries;
        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) { this.registries = registries; }

        @Override public Stream<RegistryEntry<?>> registries() {
            return registries.stream().map(registry -> new RegistryEntry<>(registry.key(), registry));
        }

        public Frozen freeze() {
            registries.forEach(registry -> ((MappedRegistry<?>) registry).freeze());
            return this;
        }
    }
}
