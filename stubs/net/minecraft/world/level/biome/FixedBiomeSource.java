// Minecraft stand-in.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public record FixedBiomeSource(Holder<Biome> biome) implements BiomeSource {
    @Override public Holder<Biome> getNoiseBiome(int x, int y, int z) { return biome; }
}
