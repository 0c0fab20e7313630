// Minecraft stand-in.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.*;

public class WorldPresets {
    public static LevelStem getNormalOverworld(RegistryAccess registries) {
        // Places a single plains biome everywhere; Minecraft's normal overworld uses a multi-noise
        // biome source.
        return new LevelStem(new NoiseBasedChunkGenerator(new FixedBiomeSource(registries.registryOrThrow(Registries.BIOME).getHolderOrThrow(Biomes.PLAINS)),
                registries.registryOrThrow(Registries.NOISE_SETTINGS).getHolderOrThrow(NoiseGeneratorSettings.OVERWORLD)));
    }
}
