// Minecraft stand-in.
package net.minecraft.resources;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
public class RegistryFixedCodec {
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registry) {
        return new Codec<>() {
            public JsonElement write(DynamicOps<?> ops, Holder<E> holder) { return new JsonPrimitive(((Holder.Reference<E>) holder).key().location().toString()); }
            public Holder<E> read(DynamicOps<?> ops, JsonElement json) {
                // Throws on plain ops or a missing entry, while Minecraft's codec returns an error
                // result.
                return ((RegistryOps<?>) ops).lookupProvider().<E>lookupOrThrow(registry).getOrThrow(ResourceKey.create(registry, ResourceLocation.parse(json.getAsString())));
            }
        };
    }
}
