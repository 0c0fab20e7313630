/*
 * Game tests that run the mod's flying birds through takeoff, navigation, landing, sitting, flight
 * bounds and save/reload in the "flight_arena" template. The four per-species tests share
 * flightCycle. It clears a bird's goals and then swaps goals in on a fixed tick schedule: takeoff
 * is checked at tick 65, a fixed-target wander goal runs until tick 400, and a landing goal runs
 * until tick 680. normalGoalsTakeOffAndRespectSitting keeps each bird's own goals and records its
 * peak height every tick. flightBoundsAndSave checks the clamping of targets and movement and the
 * saved flight state in one pass, without waiting on ticks.
 */
package com.obriza.tolkienmobs.gametest;

import com.obriza.tolkienmobs.entity.TolkienFlyingAmbientEntity;
import com.obriza.tolkienmobs.entity.ai.goal.LandBirdGoal;
import com.obriza.tolkienmobs.entity.ai.goal.RandomGlideGoal;
import com.obriza.tolkienmobs.entity.ai.goal.RestrictedFlyingGoal;
import com.obriza.tolkienmobs.entity.ai.goal.StartFlyingBirdGoal;
import com.obriza.tolkienmobs.init.TolkienEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("tolkienmobs_flight")
@PrefixGameTestTemplate(false)
public class BirdFlightGameTests
{
    /**
     * The 700-tick timeout leaves 20 ticks after the final check that flightCycle schedules at
     * tick 680.
     */
    @GameTest(template = "flight_arena", timeoutTicks = 700)
    public static void crebainFlies(GameTestHelper helper) {
        flightCycle(helper, TolkienEntities.ENTITY_TTM_CREBAIN.get());
    }

    @GameTest(template = "flight_arena", timeoutTicks = 700)
    public static void thrushFlies(GameTestHelper helper) {
        flightCycle(helper, TolkienEntities.ENTITY_TTM_THRUSH.get());
    }

    @GameTest(template = "flight_arena", timeoutTicks = 700)
    public static void eagleFlies(GameTestHelper helper) {
        flightCycle(helper, TolkienEntities.ENTITY_TTM_GREAT_EAGLE.get());
    }

    @GameTest(template = "flight_arena", timeoutTicks = 700)
    public static void gwahirFlies(GameTestHelper helper) {
        flightCycle(helper, TolkienEntities.ENTITY_TTM_GWAHIR.get());
    }

    /**
     * Runs one bird through three phases on a fixed tick schedule, swapping goals between phases
     * so that each assertion tests exactly one behaviour.
     */
    private static void flightCycle(GameTestHelper helper,
                                    EntityType<? extends TolkienFlyingAmbientEntity> type) {
        // Stone floor across the arena
        for (int x = 0; x < 24; x++) {
            for (int z = 0; z < 24; z++) helper.setBlock(new BlockPos(x, 1, z), Blocks.STONE);
        }

        TolkienFlyingAmbientEntity bird = helper.spawn(type, new BlockPos(5, 2, 12));
        // Marked persistent so that the bird cannot despawn during the run of more than 600 ticks.
        bird.setPersistenceRequired();
        // The always-true predicate clears every goal, so only the goals added below decide how
        // the bird moves.
        bird.goalSelector.removeAllGoals(goal -> true);
        bird.targetSelector.removeAllGoals(goal -> true);
        // Takeoff at priority 0 outranks the glide goal at 1, because a lower number means a
        // higher priority.
        bird.goalSelector.addGoal(0, new StartFlyingBirdGoal(bird, 1));
        bird.goalSelector.addGoal(1, new RandomGlideGoal(bird));

        // The origin is captured once, right after spawning, and every later target is an offset
        // from it.
        Vec3 origin = bird.getFlightOrigin();
        // Resetting the no-action counter on every tick keeps it from building up over the long
        // test.
        helper.onEachTick(() -> bird.setNoActionTime(0));

        // Tick 65: the bird must be more than 2 blocks above its origin and off the ground; the
        // takeoff goal is then replaced by a wander goal.
        helper.runAtTickTime(65, () -> {
            helper.assertTrue(bird.getY() > origin.y + 2.0 && !bird.onGround(),
                    type + " must physically take off");
            // The matches are collected with toList before removal, because removeGoal changes the
            // goal set that is being streamed.
            bird.goalSelector.getAvailableGoals().stream()
                    .map(WrappedGoal::getGoal)
                    .filter(StartFlyingBirdGoal.class::isInstance)
                    .toList()
                    .forEach(bird.goalSelector::removeGoal);

            // Fixed destination beside and above the flight origin
            RestrictedFlyingGoal wander = new RestrictedFlyingGoal(bird, 1.0, 64.0) {
                // A constant target of origin + (5, 8, 0) makes the distance check at tick 400
                // deterministic.
                @Override protected Vec3 getPosition() {
                    return origin.add(5, 8, 0);
                }
            };
            wander.setInterval(1);
            // Priority 2 places the wander goal behind the glide goal at 1, so this checks that
            // both can run together.
            bird.goalSelector.addGoal(2, wander);
        });

        helper.runAtTickTime(400, () -> {
            // A squared distance under 9 means within 3 blocks; the message reports position,
            // origin, flying flag and navigation state for diagnosis.
            helper.assertTrue(bird.distanceToSqr(origin.add(5, 8, 0)) < 9.0,
                    type + " must navigate while the glide animation goal is active: " +
                    bird.position() + " origin=" + origin +
                    " flying=" + bird.getFlying() + " navDone=" + bird.getNavigation().isDone());
            bird.goalSelector.getAvailableGoals().stream()
                    .map(WrappedGoal::getGoal)
                    .filter(RestrictedFlyingGoal.class::isInstance)
                    .toList()
                    .forEach(bird.goalSelector::removeGoal);
            // With the wander goal gone, the landing goal takes the top priority.
            bird.goalSelector.addGoal(0, new LandBirdGoal(bird, 1));
        });

        // Tick 680: the bird must rest on the ground with flying off and gravity back, and it is
        // discarded before success.
        helper.runAtTickTime(680, () -> {
            helper.assertTrue(bird.onGround() && !bird.getFlying() && !bird.isNoGravity(),
                    type + " must land and restore gravity");
            bird.discard();
            helper.succeed();
        });
    }

    /**
     * The 650-tick timeout covers the final check at tick 620.
     */
    @GameTest(template = "flight_arena", timeoutTicks = 650)
    public static void normalGoalsTakeOffAndRespectSitting(GameTestHelper helper) {
        for (int x = 0; x < 24; x++) {
            for (int z = 0; z < 24; z++) helper.setBlock(new BlockPos(x, 1, z), Blocks.STONE);
        }

        // One bird of each species is placed in its own corner of the 24×24 floor so that they do
        // not collide.
        List<TolkienFlyingAmbientEntity> birds = List.of(
                helper.spawn(TolkienEntities.ENTITY_TTM_CREBAIN.get(), new BlockPos(4, 2, 4)),
                helper.spawn(TolkienEntities.ENTITY_TTM_THRUSH.get(), new BlockPos(4, 2, 18)),
                helper.spawn(TolkienEntities.ENTITY_TTM_GREAT_EAGLE.get(), new BlockPos(16, 2, 4)),
                helper.spawn(TolkienEntities.ENTITY_TTM_GWAHIR.get(), new BlockPos(16, 2, 18)));
        // peaks[i] holds the greatest height above its own flight origin reached by birds.get(i).
        double[] peaks = new double[4];
        // Seeding every bird's random source with one value makes the goals choose the same way on
        // every run.
        for (TolkienFlyingAmbientEntity bird : birds) bird.getRandom().setSeed(1234L);

        helper.onEachTick(() -> {
            for (int i = 0; i < birds.size(); i++) {
                TolkienFlyingAmbientEntity bird = birds.get(i);
                bird.setNoActionTime(0);
                peaks[i] = Math.max(peaks[i], bird.getY() - bird.getFlightOrigin().y);
            }
        });

        // Tick 600: each bird must have risen more than 2 blocks, then the thrush (index 1) is
        // ordered to sit.
        helper.runAtTickTime(600, () -> {
            for (int i = 0; i < birds.size(); i++) {
                helper.assertTrue(peaks[i] > 2.0, birds.get(i).getType() +
                        " must take off with its normal goals");
            }
            // Order the thrush to sit before checking that it stays grounded
            birds.get(1).setOrderedToSit(true);
        });

        helper.runAtTickTime(620, () -> {
            TolkienFlyingAmbientEntity thrush = birds.get(1);
            // Twenty ticks after the sit order, the thrush must not be flying, and a new takeoff
            // goal must refuse to start.
            helper.assertTrue(!thrush.getFlying() && !new StartFlyingBirdGoal(thrush, 1).canUse(),
                    "Sitting must prevent takeoff");
            birds.forEach(TolkienFlyingAmbientEntity::discard);
            helper.succeed();
        });
    }

    /**
     * There is no timeout, since every check runs in this one call before succeed.
     */
    @GameTest(template = "flight_arena")
    public static void flightBoundsAndSave(GameTestHelper helper) {
        for (EntityType<? extends TolkienFlyingAmbientEntity> type : List.of(
                TolkienEntities.ENTITY_TTM_CREBAIN.get(), TolkienEntities.ENTITY_TTM_THRUSH.get(),
                TolkienEntities.ENTITY_TTM_GREAT_EAGLE.get(), TolkienEntities.ENTITY_TTM_GWAHIR.get())) {
            TolkienFlyingAmbientEntity bird = helper.spawn(type, new BlockPos(4, 4, 4));
            Vec3 origin = bird.getFlightOrigin();
            // A target of origin + (200, 200, 200) must clamp to exactly 64 blocks horizontally
            // and exactly 100 blocks above the origin.
            Vec3 target = bird.restrictFlightTarget(origin.add(200, 200, 200));
            helper.assertTrue(Math.abs(target.subtract(origin).horizontalDistance() - 64.0) < 1.0E-6,
                    "64-block horizontal radius");
            helper.assertTrue(target.y == origin.y + 100.0, "100-block ceiling from spawn");

            // Wanted positions and movement must stay inside the flight bounds
            bird.setFlying(true);
            // The z offset is 0, so the whole horizontal clamp lands on x: 200 becomes origin.x +
            // 64.
            bird.getMoveControl().setWantedPosition(origin.x + 200, origin.y + 200,
                    origin.z, 1.0);
            helper.assertTrue(bird.getMoveControl().getWantedX() == origin.x + 64.0,
                    "Controller must bound all goals");
            // From (63, 99) above the origin, a step of (4, 4) would reach (67, 103), so the check
            // shows that move clamps to 64 and 100.
            bird.setPos(origin.add(63, 99, 0));
            bird.move(MoverType.SELF, new Vec3(4, 4, 0));
            helper.assertTrue(bird.getX() <= origin.x + 64.0 && bird.getY() <= origin.y + 100.0,
                    "Inertia must not cross flight limits");

            CompoundTag saved = new CompoundTag();
            bird.addAdditionalSaveData(saved);
            TolkienFlyingAmbientEntity restored = type.create(helper.getLevel());
            // The fresh entity starts 30 blocks away, so a matching origin can only come from the
            // saved data.
            restored.setPos(origin.add(30, 30, 0));
            restored.readAdditionalSaveData(saved);
            helper.assertTrue(restored.getFlightOrigin().equals(origin), "Reload must preserve original home");
            helper.assertTrue(restored.getFlying() && restored.isNoGravity(), "Reload must preserve flight");
            bird.discard();
        }
        helper.succeed();
    }
}
