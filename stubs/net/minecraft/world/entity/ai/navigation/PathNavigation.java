// Minecraft stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;
    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always accepts the target without finding a path; Minecraft returns false when no path can
     * be found.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean isDone() { return target == null; }
    public void stop() { target = null; }

    public void tick() {
        if (target == null) return;
        if (mob.distanceToSqr(target) < 1) target = null;
        else mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speed);
    }
}
