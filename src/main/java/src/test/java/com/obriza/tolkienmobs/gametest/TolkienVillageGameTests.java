/*
 * Checks the mod's village worldgen in three game tests, all run in the "village_arena" structure.
 * Each test first calls fixtures, which builds a copy of the server's registries with the mod's
 * pools, structures and structure sets bootstrapped on top of vanilla entries. It also loads the
 * prepared house and road templates into the level's structure manager. Later template lookups and
 * jigsaw generation therefore see prepared data rather than raw resources. The first test
 * generates villages across seeds and biomes, the second checks datagen output files, and the
 * third places whole villages into the level and counts the blocks and villagers produced.
 */
package com.obriza.tolkienmobs.gametest;

import com.google.gson.JsonParser;
import com.obriza.tolkienmobs.TolkienMobsMain;
import com.obriza.tolkienmobs.datagen.TolkienStructureProvider;
import com.obriza.tolkienmobs.datagen.TolkienVillageProvider;
import com.obriza.tolkienmobs.datagen.TolkienVillageTemplateProvider;
import com.obriza.tolkienmobs.datagen.tags.TolkienStructureTagProvider;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.Lifecycle;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * With the prefix template turned off, the "village_arena" names in the tests are used as given
 * rather than joined to the class name.
 */
@GameTestHolder("tolkienmobs_villages")
@PrefixGameTestTemplate(false)
public class TolkienVillageGameTests {

    /**
     * The timeout of 1200 ticks gives one minute at the normal 20 ticks per second; all work
     * happens synchronously before succeed.
     */
    @GameTest(template = "village_arena", timeoutTicks = 1200)
    public static void providerPoolsAndTerrainGeneration(GameTestHelper helper) throws Exception {
        var fixtures = fixtures(helper);
        var level = helper.getLevel();
        var registries = fixtures.registries();
        var lookup = fixtures.lookup();
        var ops = lookup.createSerializationContext(JsonOps.INSTANCE);
        // The cast relies on the normal overworld preset using a noise generator; only its noise
        // settings are reused, and new generators are built around them for each biome.
        var baseGenerator = (NoiseBasedChunkGenerator) WorldPresets.getNormalOverworld(level.registryAccess()).generator();
        var settings = baseGenerator.generatorSettings();
        var villageSet = lookup.lookupOrThrow(Registries.STRUCTURE_SET)
                .getOrThrow(TolkienVillageProvider.VILLAGES)
                .value();
        // Five styles in a single set means every village style competes on one spacing grid
        // instead of each having its own placement.
        helper.assertTrue(villageSet.structures().size() == 5,
                "All village styles must share one placement grid");
        // Fails if any structure set carries the same id as a village structure, which is how
        // separate per-house sets would appear.
        helper.assertTrue(lookup.lookupOrThrow(Registries.STRUCTURE_SET).listElements()
                        .noneMatch(set -> TolkienVillageProvider.VILLAGES_BY_STYLE.stream()
                                .anyMatch(village -> village.structure().location().equals(set.key().location()))),
                "Old independent house placement sets must no longer be generated");

        for (var village : TolkienVillageProvider.VILLAGES_BY_STYLE) {
            // The provider definition supplies the allowed biome list; orElseThrow aborts the test
            // if a village has no matching definition.
            var setup = TolkienStructureProvider.STRUCTURES.stream()
                    .filter(definition -> definition.key().equals(village.structure())).findFirst().orElseThrow();
            var structure = lookup.lookupOrThrow(Registries.STRUCTURE)
                    .getOrThrow(village.structure()).value();
            helper.assertTrue(structure instanceof JigsawStructure,
                    "House must now be a vanilla jigsaw village");

            // The registered village must survive vanilla's DIRECT codec and retain jigsaw support.
            var encoded = Structure.DIRECT_CODEC.encodeStart(ops, structure).getOrThrow();
            helper.assertTrue(Structure.DIRECT_CODEC.parse(ops, encoded).getOrThrow() instanceof JigsawStructure,
                    "Village codec roundtrip");

            // A fixed biome source makes every position report the first allowed biome, so the
            // biome predicate in generate is satisfied by construction.
            var biomeRegistry = registries.registryOrThrow(Registries.BIOME);
            var biome = biomeRegistry.getHolderOrThrow(setup.biomes().getFirst());
            var source = new FixedBiomeSource(biome);
            var generator = new NoiseBasedChunkGenerator(source, settings);
            var sizes = new HashSet<Integer>();
            // Seeds 0 to 7 each get a fresh RandomState, so the noise and jigsaw layout differ per
            // run while staying reproducible.
            for (long seed = 0; seed < 8; seed++) {
                var random = RandomState.create(settings.value(), registries.lookupOrThrow(Registries.NOISE), seed);
                var start = structure.generate(registries, generator, source, random,
                        level.getStructureManager(), seed, new ChunkPos(0, 0), 0,
                        level, structure.biomes()::contains);
                helper.assertTrue(start.isValid(), "Village must start in " + village.style() + " biome");
                var houseCount = 0;
                var crossroadCount = 0;
                var usedTemplates = new HashSet<String>();
                for (var piece : start.getPieces()) {
                    // Every piece of a jigsaw start is cast to a pool element piece, and encoding
                    // its element to JSON exposes the template path under "location". Elements
                    // whose JSON has no location carry no template and are skipped.
                    var element = StructurePoolElement.CODEC.encodeStart(ops, ((PoolElementStructurePiece) piece).getElement())
                            .getOrThrow().getAsJsonObject();
                    if (!element.has("location")) continue;
                    var templatePath = element.get("location").getAsString();
                    usedTemplates.add(templatePath);
                    if (templatePath.equals(village.houseTemplate().toString())) houseCount++;
                    // Any template path containing "/roads/" counts as a road piece; at least two
                    // are required alongside at least one of the style's house.
                    if (templatePath.contains("/roads/")) crossroadCount++;
                    helper.assertTrue(!templatePath.contains("plains_small_house")
                                    && !templatePath.contains("desert_small_house"),
                            "Vanilla houses must be replaced locally");
                }
                helper.assertTrue(houseCount >= 1 && crossroadCount >= 2,
                        "Missing houses/roads for " + village.style() + " seed " + seed + ": "
                                + houseCount + "/" + crossroadCount);
                // The set gathers distinct house counts over the eight seeds; it is only logged,
                // never asserted.
                sizes.add(houseCount);
                var bounds = start.getBoundingBox();
                // The limit is 18 chunks, that is 288 blocks, along each horizontal axis.
                helper.assertTrue(bounds.getXSpan() <= 18 * 16 && bounds.getZSpan() <= 18 * 16,
                        "Village bounds");

                // Reusing the same seed and random state but an ocean-only source isolates the
                // biome check: ocean is not in the structure's biomes, so generation must yield an
                // invalid start.
                var wrongSource = new FixedBiomeSource(registries.registryOrThrow(Registries.BIOME)
                        .getHolderOrThrow(Biomes.OCEAN));
                var wrongGenerator = new NoiseBasedChunkGenerator(wrongSource, settings);
                helper.assertTrue(!structure.generate(registries, wrongGenerator, wrongSource, random,
                        level.getStructureManager(), seed, new ChunkPos(0, 0), 0,
                        level, structure.biomes()::contains).isValid(),
                        "Wrong biome must reject the village");
            }
            TolkienMobsMain.LOGGER.info("Village {} verified house counts {}", village.style(), sizes);
        }

        // Structures from the live level are encoded with the level's own context, and fixture
        // structures with the fixture context. The test then compares the JSON trees, so any
        // non-village structure that the bootstrap altered fails.
        var vanillaOps = level.registryAccess().createSerializationContext(JsonOps.INSTANCE);
        for (var setup : TolkienStructureProvider.STRUCTURES) {
            // Keys that map to a village style are skipped here because they are meant to differ
            // from the game's versions.
            if (TolkienVillageProvider.village(setup.key()).isPresent()) continue;
            var old = level.registryAccess().registryOrThrow(Registries.STRUCTURE)
                    .getHolderOrThrow(setup.key()).value();
            var updated = lookup.lookupOrThrow(Registries.STRUCTURE).getOrThrow(setup.key()).value();
            helper.assertTrue(
                    Structure.DIRECT_CODEC.encodeStart(vanillaOps, old).getOrThrow()
                            .equals(Structure.DIRECT_CODEC.encodeStart(ops, updated).getOrThrow()),
                    "Unrelated structure changed: " + setup.key());
        }
        helper.succeed();
    }

    /**
     * Runs the template and tag providers into a temporary pack directory and compares what they
     * wrote against direct preparation and the loaded templates.
     */
    @GameTest(template = "village_arena", timeoutTicks = 1200)
    public static void villageTemplatesAndTagsDatagen(GameTestHelper helper) throws Exception {
        var fixtures = fixtures(helper);
        var output = Files.createTempDirectory("tolkien-village-provider-");
        var pack = new PackOutput(output);
        // NO_CACHE makes the provider write every file, and join blocks until the asynchronous run
        // finishes, so the reads below see complete output.
        new TolkienVillageTemplateProvider(pack, new ExistingFileHelper(List.of(), Set.of("tolkienmobs"), true, null, null))
                .run(CachedOutput.NO_CACHE).join();
        // The tag provider receives the fixture lookup, so it can resolve the five village
        // structures registered by fixtures.
        new TolkienStructureTagProvider(pack, CompletableFuture.completedFuture(fixtures.lookup()))
                .run(CachedOutput.NO_CACHE).join();

        // The file sits in the minecraft namespace, meaning the mod adds its structures to the
        // vanilla village tag, which must end up with exactly five entries.
        var villageTag = JsonParser.parseString(Files.readString(output.resolve(
                "data/minecraft/tags/worldgen/structure/village.json"))).getAsJsonObject();
        helper.assertTrue(villageTag.getAsJsonArray("values").size() == 5,
                "Village recognition tag must contain five structures");
        for (var village : TolkienVillageProvider.VILLAGES_BY_STYLE) {
            var structureFile = output.resolve("data/tolkienmobs/structure/"
                    + village.houseTemplate().getPath() + ".nbt");
            var written = NbtIo.readCompressed(structureFile, NbtAccounter.unlimitedHeap());
            // Preparing the house again from the same server resources must give an equal
            // compound, so preparation has to be deterministic.
            helper.assertTrue(written.equals(TolkienVillageTemplateProvider.prepareHouse(village, templates(helper))),
                    "NBT provider output must match preparation");
            // getOrCreate returns the template that fixtures already loaded from prepareHouse, so
            // the connectors checked are those of the prepared house.
            var template = helper.getLevel().getStructureManager().getOrCreate(village.houseTemplate());
            var connectors = template.filterBlocks(BlockPos.ZERO, new StructurePlaceSettings(), Blocks.JIGSAW);
            helper.assertTrue(connectors.size() == 2,
                    "Every house needs an entrance and resident connector");
            var entrance = connectors.stream().filter(block -> block.nbt().getString("name")
                    .equals("minecraft:building_entrance")).findFirst().orElseThrow();
            // A connector with pool "minecraft:empty" grows nothing, so the house ends at its
            // front entrance, which must sit at the style's prepared position.
            helper.assertTrue(entrance.pos().equals(village.preparedEntrance())
                            && entrance.nbt().getString("pool").equals("minecraft:empty"),
                    "House must terminate at the expected front entrance");
            var resident = connectors.stream().filter(block -> block.nbt().getString("name")
                    .equals("minecraft:bottom")).findFirst().orElseThrow();
            // The "minecraft:bottom" connector's pool must end in "/villagers", which is how a
            // jigsaw piece brings in its residents.
            helper.assertTrue(resident.nbt().getString("pool").endsWith("/villagers"),
                    "Village residents must be enabled");
            // Only the desert house may have no stored entities.
            helper.assertTrue(!written.getList("entities", Tag.TAG_COMPOUND).isEmpty()
                            || village.style().equals("desert"),
                    "Keep existing Tolkien inhabitants");
        }
        try (var files = Files.walk(output)) {
            var prepared = files.filter(path -> path.toString().endsWith(".nbt")).count();
            // 32 files equal five prepared houses plus 27 prepared road pieces; any extra or
            // missing .nbt file fails the count.
            helper.assertTrue(prepared == 32,
                    "Datagen must write five houses and all 27 roads");
        }
        for (var style : List.of("plains", "desert")) {
            // Only the plains and desert street lists are checked and loaded; other styles are not
            // covered by these loops.
            for (var street : TolkienVillageProvider.streets(style)) {
                var file = output.resolve("data/tolkienmobs/structure/"
                        + street.template().getPath() + ".nbt");
                var written = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
                helper.assertTrue(written.equals(TolkienVillageTemplateProvider.prepareRoad(street, templates(helper))),
                        "Road resource preparation mismatch");
                // The size holds X, Y and Z.
                var size = written.getList("size", Tag.TAG_INT);
                var palette = written.getList("palette", Tag.TAG_COMPOUND);
                var positions = new HashSet<BlockPos>();
                // Adding each position to a set catches two block entries at the same coordinates,
                // since add returns false for a repeat.
                for (var block : written.getList("blocks", Tag.TAG_COMPOUND)) {
                    var compound = (CompoundTag) block;
                    var position = compound.getList("pos", Tag.TAG_INT);
                    var pos = new BlockPos(position.getInt(0), position.getInt(1), position.getInt(2));
                    helper.assertTrue(positions.add(pos), "Duplicate road block: "
                            + street.source() + " at " + pos);
                    // Only building entrance connectors are checked for edge placement; every
                    // other block only takes part in the duplicate check.
                    if (!compound.getCompound("nbt").getString("name").equals("minecraft:building_entrance"))
                        continue;
                    // The jigsaw orientation property has the form facing_up, such as "south_up",
                    // so the text before the first underscore names the facing direction.
                    var orientation = palette.getCompound(compound.getInt("state")).getCompound("Properties")
                            .getString("orientation").split("_")[0];
                    var side = Direction.byName(orientation);
                    // The connector must lie on the template face it points toward. For example,
                    // with size [15, 5, 9] a south-facing entrance needs z == 8, and an
                    // east-facing one needs x == 14. Up and down never count as an edge.
                    var atEdge = switch (side) {
                        case NORTH -> pos.getZ() == 0;
                        case SOUTH -> pos.getZ() == size.getInt(2) - 1;
                        case WEST -> pos.getX() == 0;
                        case EAST -> pos.getX() == size.getInt(0) - 1;
                        default -> false;
                    };
                    helper.assertTrue(atEdge, "Road house connector must reach outward edge: " + street.source());
                }
                // The source template comes from the game resources and the generated one from
                // fixtures; equal jigsaw counts mean preparation kept every road connection.
                var vanilla = helper.getLevel().getStructureManager().getOrCreate(street.source());
                var generated = helper.getLevel().getStructureManager().getOrCreate(street.template());
                var settings = new StructurePlaceSettings();
                helper.assertTrue(
                        vanilla.filterBlocks(BlockPos.ZERO, settings, Blocks.JIGSAW).size()
                                == generated.filterBlocks(BlockPos.ZERO, settings, Blocks.JIGSAW).size(),
                        "All original road connections must survive");
            }
        }
        helper.succeed();
    }

    /**
     * Places a full village of each style into the live level and checks the blocks and villagers
     * that result.
     */
    @GameTest(template = "village_arena", timeoutTicks = 1200)
    public static void villagePlacesRoadsWellBedsAndResidents(GameTestHelper helper) throws Exception {
        var fixtures = fixtures(helper);
        var level = helper.getLevel();
        // The level's own generator and random state are used, while biome filtering is bypassed
        // by the fixed source and the predicate that accepts everything.
        var generator = level.getChunkSource().getGenerator();
        var random = level.getChunkSource().randomState();
        var index = 0;
        for (var village : TolkienVillageProvider.VILLAGES_BY_STYLE) {
            var structure = fixtures.lookup().lookupOrThrow(Registries.STRUCTURE)
                    .getOrThrow(village.structure()).value();
            var biome = structure.biomes().get(0);
            // Each style is offset by a further 1024 blocks along x (1024, 2048, and so on) and
            // 1024 along z from the test origin. That is 64 chunks per step, which keeps the
            // villages apart from the arena and from each other.
            var position = new ChunkPos(helper.absolutePos(new BlockPos(0, 0, 0)).offset(1024 * ++index, 0, 1024));
            var start = structure.generate(fixtures.registries(), generator,
                    new FixedBiomeSource(biome), random, level.getStructureManager(),
                    0, position, 0, level, accepted -> true);
            helper.assertTrue(start.isValid(), "Flat placement village must start");
            var bounds = start.getBoundingBox();
            // Shifting right by 4 converts block coordinates to chunk coordinates and rounds
            // negative values down, for example -5 gives chunk -1.
            for (var x = bounds.minX() >> 4; x <= bounds.maxX() >> 4; x++) {
                for (var z = bounds.minZ() >> 4; z <= bounds.maxZ() >> 4; z++) {
                    var chunk = new ChunkPos(x, z);
                    // Placing chunk by chunk with a box spanning the whole build height matches
                    // how world generation places structures. The fixed RandomSource seed keeps
                    // the placed blocks repeatable.
                    start.placeInChunk(level, level.structureManager(), generator, RandomSource.create(0),
                            new BoundingBox(chunk.getMinBlockX(), level.getMinBuildHeight(), chunk.getMinBlockZ(),
                                    chunk.getMaxBlockX(), level.getMaxBuildHeight() - 1, chunk.getMaxBlockZ()),
                            chunk);
                }
            }

            var paths = 0;
            var water = 0;
            var bells = 0;
            var beds = 0;
            var jigsaws = 0;
            for (var block : BlockPos.betweenClosed(bounds.minX(), -62, bounds.minZ(),
                    bounds.maxX(), bounds.maxY() + 1, bounds.maxZ())) {
                var state = level.getBlockState(block);
                // && binds tighter than ||, so sandstone counts as path only in the desert style,
                // while dirt path counts in every style.
                if (state.is(Blocks.DIRT_PATH) || village.style().equals("desert") && state.is(Blocks.SANDSTONE)) paths++;
                if (state.is(Blocks.WATER)) water++;
                if (state.is(Blocks.BELL)) bells++;
                if (state.is(BlockTags.BEDS)) beds++;
                if (state.is(Blocks.JIGSAW)) jigsaws++;
            }
            // Any remaining jigsaw block means a connector was not replaced during placement, so
            // the count must be zero; more than 20 path blocks confirms roads were laid.
            helper.assertTrue(paths > 20 && water > 0 && bells > 0 && beds > 0 && jigsaws == 0,
                    village.style() + " missing infrastructure: " + paths + "/" + water + "/"
                            + bells + "/" + beds + "/" + jigsaws);
            // The search box is the village bounds grown by five blocks on every side.
            helper.assertTrue(!level.getEntitiesOfClass(Villager.class, AABB.of(bounds).inflate(5)).isEmpty(),
                    "Vanilla residents must spawn");
        }
        helper.succeed();
    }

    /**
     * Template sources are read through the server's resource manager; getResourceOrThrow throws
     * if a location has no resource.
     */
    private static TolkienVillageTemplateProvider.TemplateSource templates(GameTestHelper helper) {
        return location -> helper.getLevel().getServer().getResourceManager()
                .getResourceOrThrow(location).open();
    }

    private static Fixtures fixtures(GameTestHelper helper) throws Exception {
        var vanilla = helper.getLevel().registryAccess();
        // Fresh registries of these three types take every vanilla entry outside the mod's
        // namespace, so the mod's bootstraps can register their keys without clashing with
        // existing ones.
        var pools = new MappedRegistry<>(Registries.TEMPLATE_POOL, Lifecycle.stable());
        var structures = new MappedRegistry<>(Registries.STRUCTURE, Lifecycle.stable());
        var sets = new MappedRegistry<>(Registries.STRUCTURE_SET, Lifecycle.stable());
        copyVanilla(vanilla.registryOrThrow(Registries.TEMPLATE_POOL), pools);
        copyVanilla(vanilla.registryOrThrow(Registries.STRUCTURE), structures);
        copyVanilla(vanilla.registryOrThrow(Registries.STRUCTURE_SET), sets);
        // All other registries are taken straight from the level, and the three fresh ones are
        // added. Because they are still mutable, bootstrap lookups through this access see entries
        // as they are registered.
        List<Registry<?>> registries = new ArrayList<>();
        vanilla.registries()
                .filter(entry -> !Set.of(Registries.TEMPLATE_POOL, Registries.STRUCTURE, Registries.STRUCTURE_SET)
                        .contains(entry.key()))
                .forEach(entry -> registries.add(entry.value()));
        registries.add(pools);
        registries.add(structures);
        registries.add(sets);
        var mutable = new RegistryAccess.ImmutableRegistryAccess(registries);
        // Pools, structures and sets are bootstrapped in that order, so each later step can look
        // up entries in the registries filled before it.
        TolkienStructureProvider.bootstrapPools(context(pools, mutable));
        TolkienStructureProvider.bootstrapStructures(context(structures, mutable));
        TolkienStructureProvider.bootstrapSets(context(sets, mutable));
        var frozen = mutable.freeze();
        // Templates must be loaded into the structure manager before any test generates or reads
        // them; otherwise getOrCreate would hand back unprepared templates.
        for (var village : TolkienVillageProvider.VILLAGES_BY_STYLE) {
            helper.getLevel().getStructureManager().getOrCreate(village.houseTemplate())
                    .load(BuiltInRegistries.BLOCK.asLookup(),
                            TolkienVillageTemplateProvider.prepareHouse(village, templates(helper)));
        }
        for (var style : List.of("plains", "desert")) {
            for (var street : TolkienVillageProvider.streets(style)) {
                helper.getLevel().getStructureManager().getOrCreate(street.template())
                        .load(BuiltInRegistries.BLOCK.asLookup(),
                                TolkienVillageTemplateProvider.prepareRoad(street, templates(helper)));
            }
        }
        // One frozen access serves as both the holder lookup and the registry access.
        return new Fixtures(frozen, frozen);
    }

    /**
     * Entries of the mod's namespace are left out of the copy, so the bootstrap run later is what
     * provides them.
     */
    private static <T> void copyVanilla(Registry<T> source, MappedRegistry<T> target) {
        source.entrySet().stream()
                .filter(entry -> !entry.getKey().location().getNamespace().equals("tolkienmobs"))
                .forEach(entry -> target.register(entry.getKey(), entry.getValue(), RegistrationInfo.BUILT_IN));
    }

    /**
     * Registrations go straight into the given registry with no pack info, and lookups resolve
     * against the combined access, throwing for a registry it lacks.
     */
    private static <T> BootstrapContext<T> context(MappedRegistry<T> registry, RegistryAccess access) {
        return new BootstrapContext<>() {
            @Override public Holder.Reference<T> register(ResourceKey<T> key, T value, Lifecycle lifecycle) {
                return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
            }

            @Override public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                return access.lookupOrThrow(key);
            }
        };
    }

    /**
     * Pairs the lookup used for serialization and datagen with the registry access passed to
     * structure generation.
     */
    private record Fixtures(HolderLookup.Provider lookup, RegistryAccess.Frozen registries) {
    }
}
