// Minecraft stand-in.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

/** Gzip NBT: a named root compound, as Minecraft's files hold it. */
public class NbtIo {
    public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        if (data.readByte() != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a compound");
        data.readUTF();
        return (CompoundTag) read(data, Tag.TAG_COMPOUND);
    }

    public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out))) {
            data.writeByte(Tag.TAG_COMPOUND);
            data.writeUTF("");
            write(data, tag);
        }
    }

    private static Tag read(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return new Tag.Value((byte) 1, in.readByte());
            case 3: return new Tag.Value((byte) 3, in.readInt());
            case 6: return new Tag.Value((byte) 6, in.readDouble());
            case 8: return new Tag.Value((byte) 8, in.readUTF());
            case 9:
                ListTag list = new ListTag();
                byte elementType = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.add(read(in, elementType));
                return list;
            case Tag.TAG_COMPOUND:
                CompoundTag compound = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) compound.put(in.readUTF(), read(in, t));
                return compound;
            default: throw new IOException("Unsupported NBT type " + type);
        }
    }

    private static void write(DataOutput out, Tag tag) throws IOException {
        switch (tag) {
            case ListTag list -> {
                out.writeByte(list.isEmpty() ? 0 : list.get(0).getId());
                out.writeInt(list.size());
                for (Tag element : list) write(out, element);
            }
            case CompoundTag compound -> {
                for (var entry : compound.entrySet()) {
                    out.writeByte(entry.getValue().getId());
                    out.writeUTF(entry.getKey());
                    write(out, entry.getValue());
                }
                out.writeByte(0);
            }
            case Tag.Value(var id, Byte b) -> out.writeByte(b);
            case Tag.Value(var id, Integer i) -> out.writeInt(i);
            case Tag.Value(var id, Double d) -> out.writeDouble(d);
            case Tag.Value(var id, String s) -> out.writeUTF(s);
            default -> throw new IOException("Unsupported NBT tag " + tag);
        }
    }
}
