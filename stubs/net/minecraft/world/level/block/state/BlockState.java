// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, CompoundTag properties) {
    public boolean is(Block block) { return getBlock == block; }
    /**
     * Only Blocks.AIR counts as air here; Minecraft also counts cave air and void air.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public float getDestroySpeed(Level level, BlockPos pos) { return getBlock.hardness; }
}
