/*
 * A bird mob whose flight is bounded around a remembered origin. That origin is set the first time
 * the bird joins a level, or is read from save data. Every target given to its move control, and
 * every actual movement step, is clamped by restrictFlightTarget. The goals read and change the
 * flying and sitting flags, and flying also switches gravity.
 */
package com.obriza.tolkienmobs.entity;

import com.obriza.tolkienmobs.entity.ai.goal.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A bird that takes off, wanders and lands on its own. Its flight stays within 64 blocks
 * (horizontally) of the place it spawned and at most 100 blocks above it.
 */
public class TolkienFlyingAmbientEntity extends Mob
{
    public static final double FLIGHT_RADIUS = 64.0, FLIGHT_CEILING = 100.0;
    /**
     * Null until the bird is added to a level or loaded, and restrictFlightTarget needs it set.
     */
    private Vec3 flightOrigin;
    private boolean flying, orderedToSit;

    public TolkienFlyingAmbientEntity(EntityType<? extends TolkienFlyingAmbientEntity> type, Level level) {
        super(type, level);
        // Every target that a goal passes to the move control is clamped before it is stored.
        moveControl = new MoveControl(this) {
            @Override public void setWantedPosition(double x, double y, double z, double speed) {
                Vec3 target = restrictFlightTarget(new Vec3(x, y, z));
                super.setWantedPosition(target.x, target.y, target.z, speed);
            }
        };
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new StartFlyingBirdGoal(this, 40));
        goalSelector.addGoal(1, new RandomGlideGoal(this));
        goalSelector.addGoal(2, new RestrictedFlyingGoal(this, 1.0, 16.0));
        goalSelector.addGoal(3, new LandBirdGoal(this, 200));
    }

    /**
     * Only a missing origin is set here, so one already read from save data is kept.
     */
    @Override
    public void onAddedToLevel() { if (flightOrigin == null) flightOrigin = position(); }
    public Vec3 getFlightOrigin() { return flightOrigin; }
    public boolean getFlying() { return flying; }

    /** A sitting bird cannot fly. Flight turns gravity off, and landing turns it back on. */
    public void setFlying(boolean flying) {
        this.flying = flying && !orderedToSit;
        setNoGravity(this.flying);
    }

    public boolean isOrderedToSit() { return orderedToSit; }

    public void setOrderedToSit(boolean sit) {
        orderedToSit = sit;
        if (sit) setFlying(false);
    }

    /** The target clamped to 64 blocks horizontally from the flight origin and 100 above it. */
    public Vec3 restrictFlightTarget(Vec3 target) {
        // For origin (0, 64, 0) and target (128, 200, 0), the horizontal distance of 128 gives
        // shrink 2, so x becomes 64 and y is capped at 164. Points within 64 blocks keep their x
        // and z, and nothing limits how low y goes.
        Vec3 offset = target.subtract(flightOrigin);
        double shrink = Math.max(1.0, offset.horizontalDistance() / FLIGHT_RADIUS);
        return new Vec3(flightOrigin.x + offset.x / shrink, Math.min(target.y, flightOrigin.y + FLIGHT_CEILING),
                flightOrigin.z + offset.z / shrink);
    }

    @Override
    public void move(MoverType type, Vec3 delta) {
        // Applies to every move once the origin is set, walking and falling included, so the bird
        // cannot step past the bounds either.
        if (flightOrigin != null) delta = restrictFlightTarget(position().add(delta)).subtract(position());
        super.move(type, delta);
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putDouble("FlightOriginX", flightOrigin.x);
        tag.putDouble("FlightOriginY", flightOrigin.y);
        tag.putDouble("FlightOriginZ", flightOrigin.z);
        tag.putBoolean("Flying", flying);
        tag.putBoolean("Sitting", orderedToSit);
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        flightOrigin = new Vec3(tag.getDouble("FlightOriginX"), tag.getDouble("FlightOriginY"), tag.getDouble("FlightOriginZ"));
        // Sitting is read first so that setFlying refuses flight to a saved sitting bird, and
        // setFlying also restores the gravity flag.
        orderedToSit = tag.getBoolean("Sitting");
        setFlying(tag.getBoolean("Flying"));
    }
}
