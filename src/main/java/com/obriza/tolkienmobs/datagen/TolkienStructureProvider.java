/*
 * Turns the STRUCTURES catalogue into datapack entries during data generation. For every
 * definition with a layout, bootstrapPools registers a one-template pool for its buildings and
 * another for any companion, bootstrapStructures registers a ClusterStructure, and bootstrapSets
 * registers a structure set that places it. The structure stores only its own key as a string.
 * ClusterStructure later looks that string up in this same catalogue to find the layout and pool,
 * so the catalogue read at generation time must hold every key that was written. Definitions
 * without a layout produce nothing.
 */
package com.obriza.tolkienmobs.datagen;

import com.obriza.tolkienmobs.TolkienMobsMain;
import com.obriza.tolkienmobs.world.structure.ClusterStructure;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.pools.*;

/** The catalogue of the mod's structures and the datapack entries (pools, structures, sets) that make them. */
public class TolkienStructureProvider
{
    /** From minCount to maxCount buildings; a top offset sinks each so that its roof is that far above the ground. */
    public record Layout(int minCount, int maxCount, Optional<Integer> topOffset, Optional<ResourceKey<StructureTemplatePool>> companion) {}
    /**
     * template is a full id string, such as tolkienmobs:catalogue/barrow_mounds, and names both
     * the template and its pool.
     */
    public record Definition(ResourceKey<Structure> key, List<ResourceKey<Biome>> biomes, String template, Optional<Layout> layout) {}

    /**
     * woodland_camp tries exactly two buildings, since minCount equals maxCount, plus a cellar
     * from the tolkienmobs:catalogue/camp_cellar pool. barrow_mounds tries one to three, each with
     * its top one block above the ground.
     */
    public static final List<Definition> STRUCTURES = List.of(
            cluster("ruined_watchtowers", List.of(Biomes.PLAINS, Biomes.SAVANNA), new Layout(2, 4, Optional.empty(), Optional.empty())),
            cluster("barrow_mounds", List.of(Biomes.TAIGA, Biomes.PLAINS), new Layout(1, 3, Optional.of(1), Optional.empty())),
            cluster("woodland_camp", List.of(Biomes.FOREST), new Layout(2, 2, Optional.empty(), Optional.of(pool(id("catalogue/camp_cellar").toString())))));

    private static Definition cluster(String name, List<ResourceKey<Biome>> biomes, Layout layout) {
        return new Definition(ResourceKey.create(Registries.STRUCTURE, id(name)), biomes, id("catalogue/" + name).toString(), Optional.of(layout));
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(TolkienMobsMain.MODID, path);
    }

    /** The pool of a template is keyed by the template's id and holds that template alone. */
    public static ResourceKey<StructureTemplatePool> pool(String template) {
        // A string without a namespace parses to the minecraft namespace, and an invalid one makes
        // ResourceLocation.parse throw.
        return ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.parse(template));
    }

    private static StructureTemplatePool single(ResourceKey<StructureTemplatePool> pool) {
        // The only element points at the pool's own location, so a pool key doubles as its
        // template's id and the reverse.
        return new StructureTemplatePool(List.of(new StructurePoolElement(pool.location().toString(), StructureTemplatePool.Projection.RIGID)));
    }

    public static void bootstrapPools(BootstrapContext<StructureTemplatePool> context) {
        for (Definition definition : STRUCTURES) definition.layout().ifPresent(layout -> {
            context.register(pool(definition.template()), single(pool(definition.template())));
            layout.companion().ifPresent(companion -> context.register(companion, single(companion)));
        });
    }

    public static void bootstrapStructures(BootstrapContext<Structure> context) {
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
        for (Definition definition : STRUCTURES) {
            if (definition.layout().isEmpty()) continue;
            // getOrThrow throws when a listed biome is absent from the lookup.
            Structure.StructureSettings settings = new Structure.StructureSettings(HolderSet.direct(definition.biomes().stream().map(biomes::getOrThrow).toList()));
            context.register(definition.key(), new ClusterStructure(settings, definition.key().location().toString()));
        }
    }

    public static void bootstrapSets(BootstrapContext<StructureSet> context) {
        HolderGetter<Structure> structures = context.lookup(Registries.STRUCTURE);
        for (Definition definition : STRUCTURES) {
            if (definition.layout().isEmpty()) continue;
            // The set reuses the structure's id. Its placement salt comes from the id's hash code,
            // so the salt stays fixed for a given id.
            context.register(ResourceKey.create(Registries.STRUCTURE_SET, definition.key().location()), new StructureSet(
                    List.of(StructureSet.entry(structures.getOrThrow(definition.key()))),
                    new RandomSpreadStructurePlacement(32, 8, Math.abs(definition.key().location().hashCode()))));
        }
    }
}
