// Minecraft stand-in.
package net.minecraft.gametest.framework;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Block;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Runnable> eachTick = new ArrayList<>();
    private final Map<Long, List<Runnable>> atTick = new HashMap<>();
    boolean succeeded;

    GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() { return level; }
    public BlockPos absolutePos(BlockPos relative) { return origin.offset(relative); }

    public void setBlock(BlockPos relative, Block block) {
        level.setBlockAndUpdate(absolutePos(relative), block.defaultBlockState());
    }

    public <E extends Entity> E spawn(EntityType<E> type, BlockPos relative) {
        E entity = type.create(level);
        BlockPos pos = absolutePos(relative);
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Throws AssertionError, while Minecraft throws its own GameTestAssertException, which the
     * test framework reports as a failure.
     */
    public void assertTrue(boolean condition, String message) { if (!condition) throw new AssertionError(message); }
    public void succeed() { succeeded = true; }
    public void onEachTick(Runnable action) { eachTick.add(action); }

    public void runAtTickTime(long tick, Runnable action) {
        atTick.computeIfAbsent(tick, t -> new ArrayList<>()).add(action);
    }

    void tick(long tick) {
        level.tick();
        eachTick.forEach(Runnable::run);
        atTick.getOrDefault(tick, List.of()).forEach(Runnable::run);
    }
}
