// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private BlockPos size = BlockPos.ZERO;
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    public BlockPos getSize() { return size; }

    public void load(HolderGetter<Block> blockGetter, CompoundTag tag) {
        size = pos(tag.getList("size", 3));
        // An unknown block name throws here, while Minecraft reads it as air; entities and a
        // multi-palette palettes list are not read either.
        List<BlockState> palette = tag.getList("palette", Tag.TAG_COMPOUND).stream().map(entry -> (CompoundTag) entry).map(entry -> new BlockState(blockGetter.getOrThrow(
                ResourceKey.create(Registries.BLOCK, ResourceLocation.parse(entry.getString("Name")))).value(), entry.getCompound("Properties"))).toList();
        blocks.clear();
        for (Tag block : tag.getList("blocks", Tag.TAG_COMPOUND)) {
            CompoundTag info = (CompoundTag) block;
            blocks.add(new StructureBlockInfo(pos(info.getList("pos", 3)), palette.get(info.getInt("state")), info.getCompound("nbt")));
        }
    }

    private static BlockPos pos(ListTag list) { return new BlockPos(list.getInt(0), list.getInt(1), list.getInt(2)); }
    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {}
}
