// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
    private int count, damage;
    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return count <= 0; }
    public boolean is(Item item) { return this.item == item; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }
    public int getMaxDamage() { return item.maxDamage; }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
    public Map<Holder<Enchantment>, Integer> getTagEnchantments() { return enchantments; }
    public boolean isCorrectToolForDrops(BlockState state) { return !isEmpty() && item.tier >= state.getBlock().tier; }

    /**
     * Has no creative-mode check and no Unbreaking, and a break empties the whole stack; Minecraft
     * skips damage for creative players, applies enchantments and shrinks the stack by one.
     */
    public void hurtAndBreak(int amount, ServerPlayer entity, EquipmentSlot slot) {
        if (isEmpty() || item.maxDamage == 0 || (damage += amount) < item.maxDamage) return;
        count = 0;
        entity.onEquippedItemBroken(item, slot);
    }
}
