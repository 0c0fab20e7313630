// Minecraft stand-in.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** Rolling terrain: a plain function of x, z and the seed around the settings' sea level. */
public class NoiseBasedChunkGenerator extends ChunkGenerator {
    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }

    public Holder<NoiseGeneratorSettings> generatorSettings() { return settings; }

    /**
     * Ignores the heightmap type and the level; Minecraft samples its noise for the column
     * instead.
     */
    @Override public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, Level level, RandomState random) {
        long seed = random.seed();
        return settings.value().seaLevel() + 4 + (int) Math.round(5 * Math.sin((x + seed % 997) / 17.0) + 4 * Math.cos((z - seed % 991) / 13.0));
    }
}
