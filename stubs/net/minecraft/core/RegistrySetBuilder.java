// Minecraft stand-in.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Consumer<RegistryAccess>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(access -> {
            MappedRegistry<T> registry = (MappedRegistry<T>) access.registryOrThrow(key);
            bootstrap.run(new BootstrapContext<>() {
                @Override public Holder.Reference<T> register(ResourceKey<T> entry, T value, Lifecycle lifecycle) {
                    return registry.register(entry, value, new RegistrationInfo(java.util.Optional.empty(), lifecycle));
                }

                // Reads the live registry, so an entry must be registered before it is looked up;
                // Minecraft's builder allows such references ahead of registration.
                @Override public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> other) {
                    return access.lookupOrThrow(other);
                }
            });
        });
        return this;
    }

    /** Stand-in: runs the bootstraps, in the order they were added, into the open registries of the access. */
    public void apply(RegistryAccess access) { bootstraps.forEach(bootstrap -> bootstrap.accept(access)); }

    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
