// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.*;

public abstract class ChunkGenerator {
    protected final BiomeSource biomeSource;
    protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }
    public abstract int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, Level level, RandomState random);
}
