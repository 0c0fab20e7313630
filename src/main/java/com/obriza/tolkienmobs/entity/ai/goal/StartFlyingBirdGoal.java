/*
 * Take-off for a grounded bird that is not sitting. The goal turns flight on and gives the move
 * control a target a few blocks up, then runs until the bird stops flying or the move control has
 * no target left.
 */
package com.obriza.tolkienmobs.entity.ai.goal;

import com.obriza.tolkienmobs.entity.TolkienFlyingAmbientEntity;
import java.util.EnumSet;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;

/** A bird that neither flies nor sits takes off, with one chance in {@code chance} a tick, and climbs 4 to 7 blocks. */
public class StartFlyingBirdGoal extends Goal
{
    private final TolkienFlyingAmbientEntity bird;
    private final int chance;

    public StartFlyingBirdGoal(TolkienFlyingAmbientEntity bird, int chance) {
        this.bird = bird;
        this.chance = chance;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return !bird.getFlying() && !bird.isOrderedToSit() && bird.getRandom().nextInt(chance) == 0;
    }

    @Override
    public boolean canContinueToUse() { return bird.getFlying() && bird.getMoveControl().hasWanted(); }

    @Override
    public void start() {
        RandomSource random = bird.getRandom();
        // Flight is turned on before the target is set, so gravity is already off as the bird
        // climbs.
        bird.setFlying(true);
        bird.getMoveControl().setWantedPosition(bird.getX() + random.nextInt(5) - 2, bird.getY() + 4 + random.nextInt(4),
                bird.getZ() + random.nextInt(5) - 2, 1.0);
    }
}
