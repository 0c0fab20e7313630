// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;

/**
 * Each tick: running goals that can no longer continue stop; then a goal that can be used starts
 * when every flag it needs is free or held by a goal of a higher priority number, which it stops;
 * then the running goals tick.
 */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public void removeGoal(Goal goal) { removeAllGoals(g -> g == goal); }

    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.removeIf(wrapped -> {
            if (!filter.test(wrapped.getGoal())) return false;
            wrapped.stop();
            return true;
        });
    }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

    public void tick() {
        for (WrappedGoal wrapped : availableGoals)
            if (wrapped.running && !wrapped.getGoal().canContinueToUse()) wrapped.stop();
        lockedFlags.values().removeIf(wrapped -> !wrapped.running || !availableGoals.contains(wrapped));
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.running || !wrapped.getGoal().getFlags().stream().allMatch(flag ->
                    !lockedFlags.containsKey(flag) || lockedFlags.get(flag).priority > wrapped.priority)
                    || !wrapped.getGoal().canUse()) continue;
            for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
                WrappedGoal old = lockedFlags.put(flag, wrapped);
                if (old != null) old.stop();
            }
            wrapped.start();
        }
        for (WrappedGoal wrapped : availableGoals) if (wrapped.running) wrapped.getGoal().tick();
    }
}
