// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

/** Writes values as JSON and reads them back; the ops passed along may carry registries for holders. */
public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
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
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return new DataResult<>(read(ops, (JsonElement) input)); }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public void write(DynamicOps<?> ops, A value, JsonObject json) { json.add(name, Codec.this.write(ops, value)); }
            public A read(DynamicOps<?> ops, JsonObject json) { return Codec.this.read(ops, json.get(name)); }
        };
    }
}
