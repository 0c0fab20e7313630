// Minecraft stand-in.
package net.minecraft.world.level.biome;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains"), DESERT = key("desert"), SAVANNA = key("savanna"),
            SNOWY_PLAINS = key("snowy_plains"), TAIGA = key("taiga"), FOREST = key("forest"), OCEAN = key("ocean");
    /**
     * ALL has no counterpart in Minecraft's Biomes and lists only these seven keys.
     */
    public static final List<ResourceKey<Biome>> ALL = List.of(PLAINS, DESERT, SAVANNA, SNOWY_PLAINS, TAIGA, FOREST, OCEAN);
    private static ResourceKey<Biome> key(String name) { return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name)); }
}
