/*
 * Game tests that check the dwarven mining enchantment on a live server level. They cover the
 * shape of the mined area for each level and face, how the hit face is picked, sneaking,
 * non-player targets, a tool breaking mid-swing, tool tier, bedrock and cancelled break events.
 * Every test builds a survival fake player, enchants a pickaxe in its main hand, aims it at a
 * block and fires the enchantment's block-hit hook. It then asserts on the blocks, the tool damage
 * or the dropped items.
 */
package com.obriza.tolkienmobs.gametest;

import com.obriza.tolkienmobs.enchantment.DwarvenMinerEnchantmentEffect;
import com.obriza.tolkienmobs.init.TolkienEnchantments;
import com.mojang.authlib.GameProfile;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Templates are not prefixed with the class name, so all four tests load the same mining_arena
 * structure.
 */
@PrefixGameTestTemplate(false)
@GameTestHolder("tolkienmobs_mining")
public class DwarvenMinerGameTests {

    @GameTest(template = "mining_arena")
    public static void allLevelsAndFaces(GameTestHelper helper) {
        BlockPos source = helper.absolutePos(new BlockPos(12, 5, 12));
        ServerPlayer player = player(helper);
        // Reads the cap from the registry so that the level 5 pass below really tests behaviour
        // beyond the maximum.
        helper.assertTrue(helper.getLevel().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                        .getHolderOrThrow(TolkienEnchantments.DWARVEN_MINING_KEY).value().getMaxLevel() == 4,
                "Maximum enchantment level must be four");

        // Five levels times six faces gives 30 passes, each restarting from a solid box.
        for (int level = 1; level <= 5; level++) {
            for (Direction face : Direction.values()) {
                // Level 5 is expected to act like level 4, so the radius stops at 4.
                int radius = Math.min(level, 4);
                // The box spans -5..5 horizontally and -2..8 vertically. That holds the largest
                // level 4 wall (dx -4..4, dy -1..7) plus a one-block border that catches any
                // overshoot, and it refills the holes left by the previous pass.
                for (BlockPos pos : BlockPos.betweenClosed(source.offset(-5, -2, -5), source.offset(5, 8, 5))) {
                    helper.getLevel().setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
                }
                // A new pickaxe on every pass means its damage value counts only this one hit.
                ItemStack tool = equip(helper, player, new ItemStack(Items.DIAMOND_PICKAXE), level);
                aim(player, source, face);
                hit(helper, player, source);
                int removed = 0;
                for (BlockPos pos : BlockPos.betweenClosed(source.offset(-5, -2, -5), source.offset(5, 8, 5))) {
                    int dx = pos.getX() - source.getX(), dy = pos.getY() - source.getY(), dz = pos.getZ() - source.getZ();
                    // Walls rest one block below the source and grow upward, while floors and
                    // ceilings are centred squares. For example, level 2 on NORTH expects dz 0, dx
                    // -2..2 and dy -1..3, which is 5 by 5.
                    boolean expected = switch (face.getAxis()) {
                        case X -> dx == 0 && Math.abs(dz) <= radius && dy >= -1 && dy <= radius * 2 - 1;
                        case Y -> dy == 0 && Math.abs(dx) <= radius && Math.abs(dz) <= radius;
                        case Z -> dz == 0 && Math.abs(dx) <= radius && dy >= -1 && dy <= radius * 2 - 1;
                    };
                    boolean air = helper.getLevel().getBlockState(pos).isAir();
                    // Checked in both directions: a missing block inside the mask fails, and so
                    // does a stray hole outside it.
                    helper.assertTrue(air == expected, "Wrong mining mask at level " + level + ", face " + face + ", offset " + dx + "," + dy + "," + dz);
                    if (air) removed++;
                }
                // Each mined block must cost one durability point. Level 5 is capped at radius 4,
                // giving 9 × 9 = 81 blocks and 81 damage.
                int area = (radius * 2 + 1) * (radius * 2 + 1);
                helper.assertTrue(removed == area && tool.getDamageValue() == area, "Size and durability must equal " + area);
                // Drops are discarded so that item entities do not pile up across the 30 passes.
                clearDrops(helper, source);
            }
        }
        helper.succeed();
    }

    @GameTest(template = "mining_arena")
    public static void actualHitFaceAndWallHeight(GameTestHelper helper) {
        BlockPos source = helper.absolutePos(new BlockPos(12, 5, 12));
        helper.getLevel().setBlockAndUpdate(source, Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(helper);
        for (Direction face : Direction.values()) {
            aim(player, source, face);
            // Each aim places the eyes four blocks out along that face's normal, so the ray trace
            // must report that exact face.
            helper.assertTrue(DwarvenMinerEnchantmentEffect.getMiningFace(player, source) == face, "Ray trace must choose " + face);
        }
        // The feet sit just above the block's bottom, but the eyes are above its top. The ray from
        // three blocks north still enters through the north side.
        player.setPos(source.getX() + 0.5, source.getY() + 0.1, source.getZ() - 3);
        player.lookAt(EntityAnchorArgument.Anchor.EYES, Vec3.atCenterOf(source));
        helper.assertTrue(DwarvenMinerEnchantmentEffect.getMiningFace(player, source) == Direction.NORTH,
                "Player feet height must not turn wall mining into floor mining");
        helper.succeed();
    }

    @GameTest(template = "mining_arena")
    public static void sneakAndBrokenTool(GameTestHelper helper) {
        BlockPos source = helper.absolutePos(new BlockPos(12, 5, 12));
        ServerPlayer player = player(helper);
        ItemStack tool = equip(helper, player, new ItemStack(Items.DIAMOND_PICKAXE), 2);
        helper.getLevel().setBlockAndUpdate(source, Blocks.STONE.defaultBlockState());
        aim(player, source, Direction.NORTH);
        // Sneaking must leave even the source block intact and the tool undamaged.
        player.setShiftKeyDown(true);
        hit(helper, player, source);
        helper.assertTrue(!helper.getLevel().isEmptyBlock(source) && tool.getDamageValue() == 0, "Sneak must disable area mining");
        player.setShiftKeyDown(false);
        DwarvenMinerEnchantmentEffect effect = new DwarvenMinerEnchantmentEffect(3);
        // Calls the effect directly with a pig as the hit entity in place of a player.
        effect.apply(helper.getLevel(), 2, new EnchantedItemInUse(tool, EquipmentSlot.MAINHAND, player),
                helper.spawn(EntityType.PIG, new BlockPos(3, 3, 3)), Vec3.atCenterOf(source));
        helper.assertTrue(!helper.getLevel().isEmptyBlock(source), "Non-player hits must safely do nothing");
        for (BlockPos pos : DwarvenMinerEnchantmentEffect.getMiningArea(source, Direction.NORTH, 2)) {
            helper.getLevel().setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
        // One durability point is left, so the first mined block breaks the pickaxe.
        tool.setDamageValue(tool.getMaxDamage() - 1);
        hit(helper, player, source);
        int remaining = 0;
        for (BlockPos pos : DwarvenMinerEnchantmentEffect.getMiningArea(source, Direction.NORTH, 2)) {
            if (!helper.getLevel().isEmptyBlock(pos)) remaining++;
        }
        // Only the first of the 25 blocks in the level 2 north area may be mined before the
        // emptied stack stops the loop.
        helper.assertTrue(tool.isEmpty() && remaining == 24, "Stop as soon as the pickaxe breaks");
        helper.succeed();
    }

    @GameTest(template = "mining_arena")
    public static void dropsToolTierAndBreakCancellation(GameTestHelper helper) {
        BlockPos source = helper.absolutePos(new BlockPos(12, 5, 12));
        ServerPlayer player = player(helper);
        // A stone pickaxe cannot harvest diamond ore, which is what the tier check relies on.
        ItemStack tool = equip(helper, player, new ItemStack(Items.STONE_PICKAXE), 1);
        for (BlockPos pos : DwarvenMinerEnchantmentEffect.getMiningArea(source, Direction.NORTH, 1)) {
            helper.getLevel().setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
        // The level 1 north area is 3 × 3 = 9 blocks. One is guarded by a cancel listener, one is
        // ore too hard for the tier and one is bedrock, which leaves 6 breakable stone blocks.
        BlockPos protectedBlock = source.offset(1, 0, 0), ore = source.offset(-1, 0, 0), bedrock = source.above();
        helper.getLevel().setBlockAndUpdate(ore, Blocks.DIAMOND_ORE.defaultBlockState());
        helper.getLevel().setBlockAndUpdate(bedrock, Blocks.BEDROCK.defaultBlockState());
        aim(player, source, Direction.NORTH);
        // Cancels both the source and the neighbour. A cancelled source must stop the whole area,
        // so the block below, which is never guarded, must survive too.
        Consumer<BlockEvent.BreakEvent> cancel = event -> {
            if (event.getPlayer() == player && (event.getPos().equals(source) || event.getPos().equals(protectedBlock))) event.setCanceled(true);
        };
        NeoForge.EVENT_BUS.addListener(cancel);
        try {
            hit(helper, player, source);
            helper.assertTrue(tool.getDamageValue() == 0 && !helper.getLevel().isEmptyBlock(source.below()),
                    "Canceled source must leave the entire area alone");
        } finally { NeoForge.EVENT_BUS.unregister(cancel); }
        Consumer<BlockEvent.BreakEvent> cancelNeighbor = event -> {
            if (event.getPlayer() == player && event.getPos().equals(protectedBlock)) event.setCanceled(true);
        };
        NeoForge.EVENT_BUS.addListener(cancelNeighbor);
        try { hit(helper, player, source); }
        finally { NeoForge.EVENT_BUS.unregister(cancelNeighbor); }
        helper.assertTrue(!helper.getLevel().isEmptyBlock(ore) && !helper.getLevel().isEmptyBlock(bedrock) && !helper.getLevel().isEmptyBlock(protectedBlock),
                "Respect tool tier, bedrock and neighbor break cancellation");
        int drops = helper.getLevel().getEntitiesOfClass(ItemEntity.class, new AABB(source).inflate(10)).stream()
                .filter(item -> item.getItem().is(Items.COBBLESTONE)).mapToInt(item -> item.getItem().getCount()).sum();
        // Stone mined with a pickaxe drops cobblestone, so six cobblestone items and six damage
        // points mean exactly the six valid blocks broke.
        helper.assertTrue(drops == 6 && tool.getDamageValue() == 6, "Exactly six valid blocks should drop and consume durability");
        helper.succeed();
    }

    private static ServerPlayer player(GameTestHelper helper) {
        // A random UUID gives each test its own fake player.
        FakePlayer player = FakePlayerFactory.get(helper.getLevel(), new GameProfile(UUID.randomUUID(), "miner-test"));
        // Survival mode is needed because creative players take no durability loss and get no
        // block drops, and both are asserted.
        player.gameMode.changeGameModeForPlayer(GameType.SURVIVAL);
        return player;
    }

    private static ItemStack equip(GameTestHelper helper, ServerPlayer player, ItemStack tool, int level) {
        tool.enchant(helper.getLevel().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(TolkienEnchantments.DWARVEN_MINING_KEY), level);
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        return tool;
    }

    private static void aim(ServerPlayer player, BlockPos source, Direction face) {
        Vec3 eyes = Vec3.atCenterOf(source).add(Vec3.atLowerCornerOf(face.getNormal()).scale(4));
        // The eye height is subtracted from the feet position so that the eyes, not the feet, land
        // four blocks from the block centre.
        player.setPos(eyes.x, eyes.y - player.getEyeHeight(), eyes.z);
        player.lookAt(EntityAnchorArgument.Anchor.EYES, Vec3.atCenterOf(source));
    }

    private static void hit(GameTestHelper helper, ServerPlayer player, BlockPos source) {
        // Fires the enchantment's block-hit hook at the block centre with its current state. If
        // the tool breaks, the callback passes it to the player's normal broken-item handling.
        EnchantmentHelper.onHitBlock(helper.getLevel(), player.getMainHandItem(), player, player, EquipmentSlot.MAINHAND,
                Vec3.atCenterOf(source), helper.getLevel().getBlockState(source), item -> player.onEquippedItemBroken(item, EquipmentSlot.MAINHAND));
    }

    private static void clearDrops(GameTestHelper helper, BlockPos source) {
        // Clears item entities within ten blocks of the source.
        helper.getLevel().getEntitiesOfClass(ItemEntity.class, new AABB(source).inflate(10)).forEach(Entity::discard);
    }
}
