// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public void changeGameModeForPlayer(GameType type) { gameModeForPlayer = type; }
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, player)).isCanceled()) return false;
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        if (gameModeForPlayer == GameType.SURVIVAL) {
            // Drops are made without the tool here, so Silk Touch or Fortune have no effect,
            // unlike Minecraft's block breaking, which passes the tool.
            if (player.hasCorrectToolForDrops(state)) Block.dropResources(state, level, pos);
            player.getMainHandItem().hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        }
        return true;
    }
}
