// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public class Entity {
    private final EntityType<?> type;
    private final Level level;
    /**
     * Every entity is seeded with 0 here, unlike Minecraft, where each entity gets an unseeded
     * random.
     */
    private final RandomSource random = RandomSource.create(0);
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO, view = new Vec3(0, 0, 1);
    private boolean onGround, noGravity;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setPos(Vec3 pos) { position = pos; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public float getEyeHeight() { return type.height * 0.85f; }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
    /**
     * Ignores partialTicks and returns the direction last set by lookAt; Minecraft derives the
     * view vector from the entity's rotation.
     */
    public Vec3 getViewVector(float partialTicks) { return view; }
    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) { view = target.subtract(anchor.apply(this)).normalize(); }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }

    public AABB getBoundingBox() {
        double r = type.width / 2;
        return new AABB(getX() - r, getY(), getZ() - r, getX() + r, getY() + type.height, getZ() + r);
    }

    public void onAddedToLevel() {}
    public void discard() { level.removeEntity(this); }

    /**
     * Applies gravity, moves and damps the motion here; Minecraft's base Entity.tick does not move
     * the entity.
     */
    public void tick() {
        if (!noGravity) deltaMovement = deltaMovement.add(0, -0.08, 0);
        move(MoverType.SELF, deltaMovement);
        deltaMovement = new Vec3(deltaMovement.x * 0.91, deltaMovement.y * (noGravity ? 0.91 : 0.98), deltaMovement.z * 0.91);
    }

    public void move(MoverType type, Vec3 delta) {
        AABB box = getBoundingBox();
        double dy = clip(box, Direction.Axis.Y, delta.y);
        double dx = clip(box = box.move(0, dy, 0), Direction.Axis.X, delta.x);
        double dz = clip(box.move(dx, 0, 0), Direction.Axis.Z, delta.z);
        onGround = delta.y < 0 && dy != delta.y;
        if (dy != delta.y) deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        setPos(position.add(dx, dy, dz));
    }
    private double clip(AABB box, Direction.Axis axis, double d) {
        AABB reach = box.expandTowards(axis.choose(d, 0, 0), axis.choose(0, d, 0), axis.choose(0, 0, d));
        for (BlockPos pos : BlockPos.betweenClosed(floor(reach.minX), floor(reach.minY), floor(reach.minZ),
                floor(reach.maxX), floor(reach.maxY), floor(reach.maxZ))) {
            AABB block = new AABB(pos);
            if (level.getBlockState(pos).isAir() || !reach.intersects(block)) continue;
            if (d > 0 && box.max(axis) <= block.min(axis)) d = Math.min(d, block.min(axis) - box.max(axis));
            if (d < 0 && box.min(axis) >= block.max(axis)) d = Math.max(d, block.max(axis) - box.min(axis));
        }
        return d;
    }

    private static int floor(double value) { return (int) Math.floor(value); }
}
