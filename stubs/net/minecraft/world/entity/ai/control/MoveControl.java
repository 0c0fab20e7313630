// Minecraft stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Heads straight for the wanted position: through the air without gravity, else along the ground. */
public class MoveControl {
    protected final Mob mob;
    private double wantedX, wantedY, wantedZ, speedModifier;
    private boolean hasWanted;
    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        hasWanted = true;
    }

    public boolean hasWanted() { return hasWanted; }
    public double getWantedX() { return wantedX; }

    public void tick() {
        if (!hasWanted) return;
        Vec3 d = new Vec3(wantedX, mob.isNoGravity() ? wantedY : mob.getY(), wantedZ).subtract(mob.position());
        if (d.length() < 0.5) {
            hasWanted = false;
            return;
        }
        // Sets the velocity directly; Minecraft's move control turns the mob and sets its forward
        // speed instead.
        Vec3 v = d.normalize().scale(Math.min(d.length(), speedModifier * mob.getSpeed()));
        mob.setDeltaMovement(mob.isNoGravity() ? v : new Vec3(v.x, mob.getDeltaMovement().y, v.z));
    }
}
