/*
 * Wires the mod into NeoForge. The constructor attaches the deferred registers for entity types,
 * enchantment effect types and structure types to the mod event bus, and subscribes a
 * data-generation listener. That listener writes the built-in datapack entries: the enchantment,
 * plus the template pools, structures and structure sets that TolkienStructureProvider builds from
 * its catalogue.
 */
package com.obriza.tolkienmobs;

import com.obriza.tolkienmobs.datagen.TolkienStructureProvider;
import com.obriza.tolkienmobs.init.*;
import com.obriza.tolkienmobs.world.structure.ClusterStructure;
import java.util.Set;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import org.slf4j.*;

@Mod(TolkienMobsMain.MODID)
public class TolkienMobsMain
{
    public static final String MODID = "tolkienmobs";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * Each register is attached here, during mod construction, so that its entries are added when
     * the registry events fire.
     */
    public TolkienMobsMain(IEventBus modEventBus) {
        TolkienEntities.ENTITY_TYPES.register(modEventBus);
        TolkienEnchantments.ENTITY_EFFECTS.register(modEventBus);
        ClusterStructure.STRUCTURE_TYPES.register(modEventBus);
        modEventBus.addListener(GatherDataEvent.class, this::gatherData);
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Runs only when server data is generated, and Set.of(MODID) limits the written entries to
        // this mod's namespace.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(generator.getPackOutput(),
                event.getLookupProvider(), new RegistrySetBuilder()
                .add(Registries.ENCHANTMENT, TolkienEnchantments::bootstrap)
                .add(Registries.TEMPLATE_POOL, TolkienStructureProvider::bootstrapPools)
                .add(Registries.STRUCTURE, TolkienStructureProvider::bootstrapStructures)
                .add(Registries.STRUCTURE_SET, TolkienStructureProvider::bootstrapSets), Set.of(MODID)));
    }
}
