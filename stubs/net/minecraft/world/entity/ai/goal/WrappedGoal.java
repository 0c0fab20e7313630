// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    final int priority;
    private final Goal goal;
    boolean running;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal getGoal() { return goal; }

    /**
     * Unlike the game's, calls goal.start again when already running.
     */
    void start() {
        running = true;
        goal.start();
    }

    void stop() {
        if (running) goal.stop();
        running = false;
    }
}
