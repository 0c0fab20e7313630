// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EnchantmentHelper {
    public static void onHitBlock(ServerLevel level, ItemStack stack, ServerPlayer owner, Entity entity, EquipmentSlot slot,
                                  Vec3 pos, BlockState state, Consumer<Item> onBreak) {
        // Runs every hit-block effect without checking conditions; Minecraft applies only the
        // effects whose conditions pass.
        stack.getTagEnchantments().forEach((enchantment, enchantmentLevel) -> enchantment.value().hitBlock().forEach(effect ->
                effect.apply(level, enchantmentLevel, new EnchantedItemInUse(stack, slot, owner, onBreak), entity, pos)));
    }
}
