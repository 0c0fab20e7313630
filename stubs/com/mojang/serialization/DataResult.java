// DataFixerUpper stand-in.
package com.mojang.serialization;

/** The stand-in's codecs throw on bad input, so a result always holds its value. */
public record DataResult<R>(R getOrThrow) {}
