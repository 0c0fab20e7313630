// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/**
 * The stub has no operations, and the stub codecs ignore it.
 */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
}
