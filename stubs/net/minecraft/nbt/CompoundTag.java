// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Tag> implements Tag {
    @Override public byte getId() { return TAG_COMPOUND; }
    public void putDouble(String key, double value) { put(key, new Value((byte) 6, value)); }
    public void putBoolean(String key, boolean value) { put(key, new Value((byte) 1, (byte) (value ? 1 : 0))); }
    /**
     * Only an int tag counts here, while Minecraft's getInt also converts byte, short, long, float
     * and double tags, giving 0 only for non-numbers.
     */
    public int getInt(String key) { return get(key) instanceof Value v && v.value() instanceof Integer i ? i : 0; }
    public double getDouble(String key) { return get(key) instanceof Value v && v.value() instanceof Double d ? d : 0; }

    public boolean getBoolean(String key) {
        return get(key) instanceof Value v && v.value() instanceof Byte b && b != 0;
    }

    public String getString(String key) {
        return get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public ListTag getList(String key, int type) {
        return get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }
}
