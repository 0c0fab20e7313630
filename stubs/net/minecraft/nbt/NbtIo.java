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

    private static Tag read(DataInput in, int type) throws IOException {
        // Reads only byte, int, double, string, list and compound tags and throws on the rest,
        // while Minecraft also reads short, long, float and array tags.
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
}
