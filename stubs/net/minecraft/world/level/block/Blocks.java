// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class Blocks {
    public static final Block AIR = register("air", 0, 0, null);
    public static final Block STONE = register("stone", 1.5f, 1, Items.COBBLESTONE);
    /**
     * Drops nothing here; in Minecraft, diamond ore drops a diamond.
     */
    public static final Block DIAMOND_ORE = register("diamond_ore", 3, 3, null);
    public static final Block BEDROCK = register("bedrock", -1, 0, null);

    private static Block register(String name, float hardness, int tier, Item drop) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), new Block(hardness, tier, drop));
    }
}
