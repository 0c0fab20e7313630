// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A full block: its hardness (-1 unbreakable), the pickaxe tier it needs (0 none) and its drop. */
public class Block {
    public final float hardness;
    public final int tier;
    private final Item drop;
    private final BlockState defaultState = new BlockState(this, new CompoundTag());

    public Block(float hardness, int tier, Item drop) {
        this.hardness = hardness;
        this.tier = tier;
        this.drop = drop;
    }

    public BlockState defaultBlockState() { return defaultState; }

    /**
     * Drops the block's one fixed item for any state; Minecraft rolls the block's loot table
     * instead.
     */
    public static void dropResources(BlockState state, Level level, BlockPos pos) {
        Item drop = state.getBlock().drop;
        if (drop != null) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(drop)));
    }
}
