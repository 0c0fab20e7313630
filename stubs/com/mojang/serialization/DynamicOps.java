// DataFixerUpper stand-in.
package com.mojang.serialization;

/** A format to encode to; the stand-in's codecs write JSON, so its ops stand for JSON alone. */
public interface DynamicOps<T> {
}
