package com.obriza.tolkienmobs.entity.ai.goal;

import com.obriza.tolkienmobs.entity.TolkienFlyingAmbientEntity;
import java.util.EnumSet;
import net.minecraft.world.entity.ai.goal.Goal;

/** With one chance in {@code chance} a tick a flying bird comes straight down; on the ground its flight ends and gravity returns. */
public class LandBirdGoal extends Goal
{
    private final TolkienFlyingAmbientEntity bird;
    private final int chance;

    public LandBirdGoal(TolkienFlyingAmbientEntity bird, int chance) {
        this.bird = bird;
        this.chance = chance;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() { return bird.getFlying() && bird.getRandom().nextInt(chance) == 0; }

    @Override
    public boolean canContinueToUse() { return bird.getFlying(); }

    @Override
    public void start() { bird.getNavigation().stop(); }

    @Override
    public void tick() {
        if (bird.onGround()) bird.setFlying(false);
        else bird.getMoveControl().setWantedPosition(bird.getX(), bird.getY() - 2, bird.getZ(), 1.0);
    }
}
