// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

/**
 * Holds only the hit-block effects; Minecraft keeps all of an enchantment's effects in a component
 * map.
 */
public record Enchantment(EnchantmentDefinition definition, List<EnchantmentEntityEffect> hitBlock) {
    public int getMaxLevel() { return definition.maxLevel(); }
    public record EnchantmentDefinition(TagKey<Item> supportedItems, int maxLevel) {}
}
