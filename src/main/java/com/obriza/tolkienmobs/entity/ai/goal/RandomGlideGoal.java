package com.obriza.tolkienmobs.entity.ai.goal;

import com.obriza.tolkienmobs.entity.TolkienFlyingAmbientEntity;
import java.util.EnumSet;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * The glide animation, active for the whole flight: at random moments the bird turns to face
 * where it drifts. It holds only the look flag, so movement goals keep running beside it.
 */
public class RandomGlideGoal extends Goal
{
    private final TolkienFlyingAmbientEntity bird;

    public RandomGlideGoal(TolkienFlyingAmbientEntity bird) {
        this.bird = bird;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() { return bird.getFlying(); }

    @Override
    public void tick() {
        Vec3 motion = bird.getDeltaMovement();
        if (motion.horizontalDistance() > 0.01 && bird.getRandom().nextInt(10) == 0)
            bird.lookAt(EntityAnchorArgument.Anchor.EYES, bird.getEyePosition().add(motion.x, 0, motion.z));
    }
}
