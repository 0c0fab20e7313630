// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EnchantmentHelper {
    /** Runs the hit-block effects of every enchantment on the stack. */
    public static void onHitBlock(ServerLevel level, ItemStack stack, ServerPlayer owner, Entity entity, EquipmentSlot slot,
                                  Vec3 pos, BlockState state, Consumer<Item> onBreak) {
        stack.getTagEnchantments().forEach((enchantment, enchantmentLevel) -> enchantment.value().hitBlock().forEach(effect ->
                effect.apply(level, enchantmentLevel, new EnchantedItemInUse(stack, slot, owner, onBreak), entity, pos)));
    }
}
