// Minecraft stand-in.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;
import net.minecraft.core.HolderLookup;
public record RegistryOps<T>(HolderLookup.Provider lookupProvider) implements DynamicOps<T> {
    /**
     * Drops the given ops, while Minecraft's wraps them and delegates to them.
     */
    public static <T> RegistryOps<T> create(DynamicOps<T> ops, HolderLookup.Provider lookupProvider) { return new RegistryOps<>(lookupProvider); }
}
