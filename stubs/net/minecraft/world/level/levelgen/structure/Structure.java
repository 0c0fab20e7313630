// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    protected final StructureSettings settings;
    protected Structure(StructureSettings settings) { this.settings = settings; }
    public HolderSet<Biome> biomes() { return settings.biomes(); }
    public abstract StructureType<?> type();
    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);
    public StructureStart generate(RegistryAccess registries, ChunkGenerator generator, BiomeSource biomeSource, RandomState randomState,
                                   StructureTemplateManager templates, long seed, ChunkPos chunk, int references, Level level,
                                   Predicate<Holder<Biome>> validBiome) {
        // Seeds a plain random from the world seed and chunk; Minecraft uses a worldgen random set
        // with the large-feature seed.
        RandomSource random = RandomSource.create(seed * 31 + chunk.x() * 341873128712L + chunk.z() * 132897987541L);
        return findGenerationPoint(new GenerationContext(registries, generator, randomState, templates, random, chunk, level))
                .filter(stub -> validBiome.test(biomeSource.getNoiseBiome(stub.position().getX() >> 2, stub.position().getY() >> 2, stub.position().getZ() >> 2)))
                .map(stub -> {
                    // Returns a start even when no pieces were added; Minecraft returns
                    // INVALID_START for an empty piece list. The references count is ignored here,
                    // and the start keeps only the pieces rather than the structure, chunk and
                    // references as well.
                    List<StructurePiece> pieces = new ArrayList<>();
                    stub.generator().accept(pieces);
                    return new StructureStart(pieces);
                }).orElse(StructureStart.INVALID_START);
    }

    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(structure -> structure.settings);
    }

    public record StructureSettings(HolderSet<Biome> biomes) {
        public static final MapCodec<StructureSettings> CODEC = RegistryFixedCodec.create(Registries.BIOME).listOf()
                .xmap(HolderSet::direct, HolderSet::holders).fieldOf("biomes").xmap(StructureSettings::new, StructureSettings::biomes);
    }

    public record GenerationContext(RegistryAccess registryAccess, ChunkGenerator chunkGenerator, RandomState randomState,
                                    StructureTemplateManager structureTemplateManager, RandomSource random, ChunkPos chunkPos, Level heightAccessor) {}

    public record GenerationStub(BlockPos position, Consumer<List<StructurePiece>> generator) {}
}
