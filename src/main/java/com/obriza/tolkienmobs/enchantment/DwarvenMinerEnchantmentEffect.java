package com.obriza.tolkienmobs.enchantment;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Mines the area around a block that a player hits, unless the player sneaks: the radius is the
 * enchantment level, at most {@code maxLevel}. Every block goes through the player's own break.
 */
public record DwarvenMinerEnchantmentEffect(int maxLevel) implements EnchantmentEntityEffect
{
    public static final MapCodec<DwarvenMinerEnchantmentEffect> CODEC =
            Codec.INT.fieldOf("max_level").xmap(DwarvenMinerEnchantmentEffect::new, DwarvenMinerEnchantmentEffect::maxLevel);

    @Override
    public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
        if (!(entity instanceof ServerPlayer player) || player.isShiftKeyDown()) return;
        BlockPos hit = BlockPos.containing(origin);
        List<BlockPos> area = getMiningArea(hit, getMiningFace(player, hit), Math.min(enchantmentLevel, maxLevel));
        // When the hit block itself may not break, nothing around it does either.
        if (!mine(player, hit)) return;
        for (BlockPos pos : area) {
            if (item.itemStack().isEmpty()) return;
            if (!pos.equals(hit)) mine(player, pos);
        }
    }

    /** Breaks the block unless it is air, unbreakable, beyond the tool's tier, or its break event is cancelled. */
    private static boolean mine(ServerPlayer player, BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        return !state.isAir() && state.getDestroySpeed(player.level(), pos) >= 0 && player.hasCorrectToolForDrops(state)
                && player.gameMode.destroyBlock(pos);
    }

    /** The face of the block's own box through which the player's view ray from the eyes enters. */
    public static Direction getMiningFace(ServerPlayer player, BlockPos pos) {
        Vec3 eyes = player.getEyePosition(), view = player.getViewVector(1.0F);
        Direction face = Direction.UP;
        double entry = Double.NEGATIVE_INFINITY;
        for (Direction.Axis axis : Direction.Axis.values()) {
            double d = axis.choose(view.x, view.y, view.z);
            if (d == 0) continue;
            // The ray enters the box through the last of the three slab planes that it crosses.
            double plane = axis.choose(pos.getX(), pos.getY(), pos.getZ()) + (d > 0 ? 0 : 1);
            double t = (plane - axis.choose(eyes.x, eyes.y, eyes.z)) / d;
            if (t > entry) {
                entry = t;
                face = switch (axis) {
                    case X -> d > 0 ? Direction.WEST : Direction.EAST;
                    case Y -> d > 0 ? Direction.DOWN : Direction.UP;
                    case Z -> d > 0 ? Direction.NORTH : Direction.SOUTH;
                };
            }
        }
        return face;
    }

    /** On a Y face the square in the block's plane; on a side face the wall from one below the block to 2r-1 above it. */
    public static List<BlockPos> getMiningArea(BlockPos pos, Direction face, int radius) {
        Direction.Axis axis = face.getAxis();
        int rx = axis == Direction.Axis.X ? 0 : radius, rz = axis == Direction.Axis.Z ? 0 : radius;
        int low = axis == Direction.Axis.Y ? 0 : -1, high = axis == Direction.Axis.Y ? 0 : 2 * radius - 1;
        List<BlockPos> area = new ArrayList<>();
        for (BlockPos offset : BlockPos.betweenClosed(-rx, low, -rz, rx, high, rz)) area.add(pos.offset(offset));
        return area;
    }
}
