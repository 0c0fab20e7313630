// Minecraft stand-in.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

/**
 * An interface here; in Minecraft, BiomeSource is an abstract class.
 */
public interface BiomeSource {
    Holder<Biome> getNoiseBiome(int x, int y, int z);
}
