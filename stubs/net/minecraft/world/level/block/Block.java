// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/** A full block: its hardness (-1 unbreakable), the pickaxe tier it needs (0 none) and its drop. */
public class Block {
    final float hardness;
    final int tier;
    private final BlockState defaultState = new BlockState(this, new CompoundTag());

    public Block(float hardness, int tier) {
        this.hardness = hardness;
        this.tier = tier;
    }

    public BlockState defaultBlockState() { return defaultState; }
}
