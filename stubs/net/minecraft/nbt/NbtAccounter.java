// Minecraft stand-in.
package net.minecraft.nbt;

public class NbtAccounter {
    /**
     * Carries no limits, while Minecraft's unlimited heap still caps nesting depth.
     */
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
