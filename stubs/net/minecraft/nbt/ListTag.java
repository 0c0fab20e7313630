// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return 9; }
    /**
     * Throws on a bad index or type, while Minecraft returns 0.
     */
    public int getInt(int index) { return (Integer) ((Value) get(index)).value(); }
}
