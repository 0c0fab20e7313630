// Minecraft stand-in.
package net.minecraft.world.item;

/** Durability (0 for none) and, for a pickaxe, its tier: 2 stone, 4 diamond. */
public class Item {
    final int maxDamage, tier;

    public Item(int maxDamage, int tier) {
        this.maxDamage = maxDamage;
        this.tier = tier;
    }
}
