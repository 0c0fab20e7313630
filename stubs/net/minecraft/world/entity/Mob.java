// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends Entity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    protected MoveControl moveControl = new MoveControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    private int noActionTime;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {}
    public MoveControl getMoveControl() { return moveControl; }
    public PathNavigation getNavigation() { return navigation; }
    /**
     * Fixed at 0.3 here; Minecraft returns the speed set from the mob's movement speed attribute.
     */
    public float getSpeed() { return 0.3f; }
    public int getNoActionTime() { return noActionTime; }
    public void setNoActionTime(int ticks) { noActionTime = ticks; }
    // Nothing despawns here.
    public void setPersistenceRequired() {}

    @Override public void tick() {
        noActionTime++;
        goalSelector.tick();
        targetSelector.tick();
        navigation.tick();
        moveControl.tick();
        super.tick();
    }
}
