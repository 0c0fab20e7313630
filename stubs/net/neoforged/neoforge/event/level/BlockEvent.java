// NeoForge stand-in.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        private final BlockPos pos;
        private final ServerPlayer player;

        public BreakEvent(BlockPos pos, ServerPlayer player) {
            this.pos = pos;
            this.player = player;
        }

        public BlockPos getPos() { return pos; }
        public ServerPlayer getPlayer() { return player; }
    }
}
