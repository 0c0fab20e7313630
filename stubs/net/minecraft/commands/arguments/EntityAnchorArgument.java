// Minecraft stand-in.
package net.minecraft.commands.arguments;

import java.util.function.Function;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * The stub class only holds Anchor, while the real EntityAnchorArgument is also a Brigadier
 * command argument type that parses these anchors.
 */
public class EntityAnchorArgument {
    public enum Anchor {
        FEET(Entity::position), EYES(Entity::getEyePosition);
        private final Function<Entity, Vec3> point;
        Anchor(Function<Entity, Vec3> point) { this.point = point; }
        public Vec3 apply(Entity entity) { return point.apply(entity); }
    }
}
