/*
 * Game tests that check the mod's structure catalogue for every entry in
 * TolkienStructureProvider.STRUCTURES that has a layout. The first test builds a normal-overworld
 * noise generator over each structure's first biome and generates it at chunk (0, 0) for seeds
 * 0–7. It then checks piece counts, the template of each piece, heights against the generator's
 * surface and the spacing between pieces, using edgeGap. It also requires counts to vary when a
 * layout's minimum and maximum differ. The second test reads each layout's template file and
 * checks that its non-vanilla blocks and all its entities are registered.
 */
package com.obriza.tolkienmobs.gametest;

import com.google.gson.JsonElement;
import com.obriza.tolkienmobs.TolkienMobsMain;
import com.obriza.tolkienmobs.datagen.TolkienStructureProvider;
import com.mojang.serialization.JsonOps;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("tolkienmobs")
@PrefixGameTestTemplate(false)
public class CatalogueStructureGameTests
{
    @GameTest(template = "trinket_table_empty", timeoutTicks = 1200)
    public static void catalogueLayoutsFollowCountsClearanceAndTerrain(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        RegistryAccess registries = level.registryAccess();
        // The normal overworld preset's generator is cast to NoiseBasedChunkGenerator, and its
        // settings are reused for every structure.
        Holder<NoiseGeneratorSettings> settings = ((NoiseBasedChunkGenerator)
                WorldPresets.getNormalOverworld(registries).generator()).generatorSettings();
        // These registry-aware JSON ops let a pool element be encoded, so the template location of
        // each piece can be read.
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, registries);

        for (TolkienStructureProvider.Definition definition : TolkienStructureProvider.STRUCTURES) {
            if (definition.layout().isEmpty()) continue;

            TolkienStructureProvider.Layout layout = definition.layout().get();
            Structure structure = registries.registryOrThrow(Registries.STRUCTURE)
                    .getHolderOrThrow(definition.key()).value();
            // Only the first listed biome is used; the FixedBiomeSource reports that biome at
            // every position.
            Holder.Reference<Biome> biome = registries.registryOrThrow(Registries.BIOME)
                    .getHolderOrThrow(definition.biomes().getFirst());
            FixedBiomeSource source = new FixedBiomeSource(biome);
            NoiseBasedChunkGenerator generator = new NoiseBasedChunkGenerator(source, settings);
            // Piece counts from all seeds are collected here to confirm later that cluster sizes
            // vary.
            HashSet<Integer> counts = new HashSet<>();

            for (long seed = 0; seed < 8; seed++) {
                // Each seed gets a fresh RandomState and is also the generation seed, so terrain
                // and layout change together.
                RandomState state = RandomState.create(settings.value(), registries.lookupOrThrow(Registries.NOISE), seed);
                StructureStart start = structure.generate(
                        registries, generator, source, state, level.getStructureManager(),
                        seed, new ChunkPos(0, 0), 0, level, structure.biomes()::contains);
                // The start is generated at chunk (0, 0) with reference count 0 and filtered by
                // the structure's own biome set; an invalid start fails the test.
                helper.assertTrue(start.isValid(), "No start for " + definition.key().location());

                List<StructurePiece> pieces = start.getPieces();
                // A companion adds exactly one piece: a minCount of 2 and a maxCount of 4 allow 3
                // to 5 pieces.
                int companions = layout.companion().isPresent() ? 1 : 0;
                helper.assertTrue(pieces.size() >= layout.minCount() + companions &&
                        pieces.size() <= layout.maxCount() + companions,
                        "Wrong piece count for " + definition.key().location());
                counts.add(pieces.size());

                for (int i = 0; i < pieces.size(); i++) {
                    // Every piece is cast to a jigsaw pool piece, so any other piece type fails
                    // with a ClassCastException.
                    PoolElementStructurePiece piece = (PoolElementStructurePiece) pieces.get(i);
                    BoundingBox box = piece.getBoundingBox();
                    String template = StructurePoolElement.CODEC.encodeStart(ops, piece.getElement())
                            .getOrThrow().getAsJsonObject().get("location").getAsString();
                    // The companion, when the layout has one, is the last piece.
                    boolean companion = companions == 1 && i == pieces.size() - 1;
                    String expected = companion ? layout.companion().orElseThrow().location().toString()
                            : definition.template();
                    helper.assertTrue(template.equals(expected), "Unexpected template " + template);

                    // The surface is sampled at the centre column of the box using the generator
                    // heightmap; for example, minX 10 and maxX 19 give column 14.
                    int surface = generator.getFirstOccupiedHeight(
                            (box.minX() + box.maxX()) / 2, (box.minZ() + box.maxZ()) / 2,
                            Heightmap.Types.WORLD_SURFACE_WG, level, state);
                    // Companions must top out 2 above the surface, pieces with a topOffset must
                    // top out at surface + offset, and all other pieces must sit with their bottom
                    // on the surface.
                    if (companion || layout.topOffset().isPresent()) {
                        helper.assertTrue(box.maxY() == surface +
                                (companion ? 2 : layout.topOffset().orElseThrow()),
                                "Incorrect roof depth for " + template);
                    } else {
                        helper.assertTrue(box.minY() == surface, "House/building foundation must follow local ground");
                    }

                    // A single-piece start passes the neighbour rule automatically, since there is
                    // no other piece to measure.
                    boolean neighbor = pieces.size() == 1;
                    for (int j = 0; j < pieces.size(); j++) {
                        if (i == j) continue;
                        int gap = edgeGap(box, pieces.get(j).getBoundingBox());
                        helper.assertTrue(gap >= 5,
                                "Buildings overlap or leave less than five blocks clearance");
                        neighbor |= gap <= 10;
                    }
                    helper.assertTrue(neighbor, "Each clustered building needs a neighbor within ten blocks");
                }
            }
            // A fixed-size layout is allowed to produce the same count for every seed.
            if (layout.minCount() != layout.maxCount()) {
                helper.assertTrue(counts.size() > 1, "Cluster count must vary across seeds");
            }
            TolkienMobsMain.LOGGER.info("Catalogue {} verified counts {} and terrain alignment", definition.key().location(), counts);
        }
        helper.succeed();
    }

    /**
     * Counts the empty blocks between two inclusive boxes on x and on z and returns the larger.
     * For example, a maxX of 10 and b minX of 16 give 16 − 10 − 1 = 5 (columns 11–15), and overlap
     * on an axis gives 0. Diagonal separation is measured on its larger axis, not as a
     * straight-line distance.
     */
    private static int edgeGap(BoundingBox a, BoundingBox b) {
        int x = Math.max(0, Math.max(a.minX() - b.maxX() - 1, b.minX() - a.maxX() - 1));
        int z = Math.max(0, Math.max(a.minZ() - b.maxZ() - 1, b.minZ() - a.maxZ() - 1));
        return Math.max(x, z);
    }

    @GameTest(template = "trinket_table_empty")
    public static void catalogueNbtHasAvailableModBlocksAndEntities(GameTestHelper helper) throws Exception {
        for (TolkienStructureProvider.Definition definition : TolkienStructureProvider.STRUCTURES) {
            if (definition.layout().isEmpty()) continue;

            // A template id such as ns:house maps to the resource ns:structure/house.nbt.
            ResourceLocation id = ResourceLocation.parse(definition.template());
            ResourceLocation resource = id.withPath("structure/" + id.getPath() + ".nbt");
            // getResourceOrThrow raises an error when the file is absent, and try-with-resources
            // closes the stream.
            try (InputStream stream = helper.getLevel().getServer().getResourceManager()
                    .getResourceOrThrow(resource).open()) {
                // Structure files are gzip-compressed NBT, read here with no size limit.
                CompoundTag nbt = NbtIo.readCompressed(stream, NbtAccounter.unlimitedHeap());
                for (Tag tag : nbt.getList("palette", Tag.TAG_COMPOUND)) {
                    ResourceLocation name = ResourceLocation.parse(((CompoundTag) tag).getString("Name"));
                    // Vanilla blocks are skipped, so only namespaces added by mods must resolve in
                    // the block registry.
                    if (!name.getNamespace().equals("minecraft")) {
                        helper.assertTrue(BuiltInRegistries.BLOCK.containsKey(name), "Missing NBT block: " + name);
                    }
                }
                for (Tag tag : nbt.getList("entities", Tag.TAG_COMPOUND)) {
                    // The entity id of each entry sits in its nested "nbt" compound, not at the
                    // top level.
                    ResourceLocation name = ResourceLocation.parse(((CompoundTag) tag)
                            .getCompound("nbt").getString("id"));
                    helper.assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(name), "Missing NBT entity: " + name);
                }
            }
        }
        helper.succeed();
    }
}
