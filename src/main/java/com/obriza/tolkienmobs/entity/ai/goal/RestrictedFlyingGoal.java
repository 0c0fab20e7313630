/*
 * Wandering for a flying bird: the stroll runs only while the bird flies, and it picks targets
 * near the bird that are then clamped to the flight bounds.
 */
package com.obriza.tolkienmobs.entity.ai.goal;

import com.obriza.tolkienmobs.entity.TolkienFlyingAmbientEntity;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.phys.Vec3;

/** A flying bird wanders to points within {@code radius} of itself, 3 or more blocks above its origin, inside its flight bounds. */
public class RestrictedFlyingGoal extends RandomStrollGoal
{
    private final TolkienFlyingAmbientEntity bird;
    private final double radius;

    public RestrictedFlyingGoal(TolkienFlyingAmbientEntity bird, double speed, double radius) {
        // 120 is the stroll interval, roughly one chance in 120 ticks to start.
        super(bird, speed, 120);
        this.bird = bird;
        this.radius = radius;
    }

    @Override
    public boolean canUse() { return bird.getFlying() && super.canUse(); }

    @Override
    public boolean canContinueToUse() { return bird.getFlying() && super.canContinueToUse(); }

    @Override
    protected Vec3 getPosition() {
        RandomSource random = bird.getRandom();
        // With radius 16, x and z fall within 16 blocks of the bird and y falls 3 to 11 blocks
        // above the origin, all before the clamp.
        return bird.restrictFlightTarget(new Vec3(bird.getX() + (random.nextDouble() * 2 - 1) * radius,
                bird.getFlightOrigin().y + 3 + random.nextDouble() * radius / 2, bird.getZ() + (random.nextDouble() * 2 - 1) * radius));
    }
}
