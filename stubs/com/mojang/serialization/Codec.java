// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.List;
import java.util.function.Function;
/**
 * Unlike DataFixerUpper's Codec, which encodes through any DynamicOps, these codecs always build
 * Gson JSON and ignore the ops argument.
 */
public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    JsonElement write(DynamicOps<?> ops, A value);
    A read(DynamicOps<?> ops, JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> write, Function<JsonElement, A> read) {
        return new Codec<>() {
            public JsonElement write(DynamicOps<?> ops, A value) { return write.apply(value); }
            public A read(DynamicOps<?> ops, JsonElement json) { return read.apply(json); }
        };
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return new DataResult<>((T) write(ops, value)); }
    /**
     * The input is cast to JsonElement, and bad input throws rather than giving an error result as
     * the real parse does.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return new DataResult<>(read(ops, (JsonElement) input)); }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public void write(DynamicOps<?> ops, A value, JsonObject json) { json.add(name, Codec.this.write(ops, value)); }
            // A missing field passes null to the inner codec, and INT and STRING then throw a
            // NullPointerException, where the real codec returns an error result.
            public A read(DynamicOps<?> ops, JsonObject json) { return Codec.this.read(ops, json.get(name)); }
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>() {
            public JsonElement write(DynamicOps<?> ops, B value) { return Codec.this.write(ops, from.apply(value)); }
            public B read(DynamicOps<?> ops, JsonElement json) { return to.apply(Codec.this.read(ops, json)); }
        };
    }

    default Codec<List<A>> listOf() {
        return new Codec<>() {
            public JsonElement write(DynamicOps<?> ops, List<A> values) {
                JsonArray array = new JsonArray();
                values.forEach(value -> array.add(Codec.this.write(ops, value)));
                return array;
            }

            public List<A> read(DynamicOps<?> ops, JsonElement json) { return json.getAsJsonArray().asList().stream().map(e -> Codec.this.read(ops, e)).toList(); }
        };
    }
}
