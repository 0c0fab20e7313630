// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
/**
 * Writes straight into a Gson JsonObject, where DataFixerUpper's MapCodec works through DynamicOps
 * and MapLike and returns DataResults.
 */
public interface MapCodec<A> {
    void write(DynamicOps<?> ops, A value, JsonObject json);
    /**
     * Failures throw here instead of giving an error result.
     */
    A read(DynamicOps<?> ops, JsonObject json);

    default <B> MapCodec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new MapCodec<>() {
            public void write(DynamicOps<?> ops, B value, JsonObject json) { MapCodec.this.write(ops, from.apply(value), json); }
            public B read(DynamicOps<?> ops, JsonObject json) { return to.apply(MapCodec.this.read(ops, json)); }
        };
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
