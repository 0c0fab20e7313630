// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public record EnchantedItemInUse(ItemStack itemStack, EquipmentSlot inSlot, ServerPlayer owner, Consumer<Item> onBreak) {
    public EnchantedItemInUse(ItemStack itemStack, EquipmentSlot inSlot, ServerPlayer owner) {
        this(itemStack, inSlot, owner, item -> owner.onEquippedItemBroken(item, inSlot));
    }
}
