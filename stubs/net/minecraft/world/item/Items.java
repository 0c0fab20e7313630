// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
    public static final Item COBBLESTONE = new Item(0, 0), STONE_PICKAXE = new Item(131, 2), DIAMOND_PICKAXE = new Item(1561, 4);
}
