// Minecraft stand-in.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;

    byte getId();

    /** A byte (1), int (3), double (6) or string (8) tag. */
    record Value(byte getId, Object value) implements Tag {}
}
