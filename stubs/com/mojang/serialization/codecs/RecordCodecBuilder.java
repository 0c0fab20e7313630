// DataFixerUpper stand-in.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;
import java.util.function.*;
/**
 * A builder here is just a field codec and its getter.
 */
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static class Instance<O> {
        /**
         * Only a two-field group exists, where the real Instance offers group overloads up to
         * sixteen fields.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return new MapCodec<>() {
                public void write(DynamicOps<?> ops, O value, JsonObject json) {
                    a.field.write(ops, a.getter.apply(value), json);
                    b.field.write(ops, b.getter.apply(value), json);
                }

                // Reads both fields and calls the constructor, and any failure throws, where the
                // real codec collects errors into a DataResult.
                public O read(DynamicOps<?> ops, JsonObject json) { return constructor.apply(a.field.read(ops, json), b.field.read(ops, json)); }
            };
        }
    }
}
