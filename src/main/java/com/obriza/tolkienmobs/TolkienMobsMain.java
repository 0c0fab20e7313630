package com.obriza.tolkienmobs;

import com.obriza.tolkienmobs.init.TolkienEnchantments;
import com.obriza.tolkienmobs.init.TolkienEntities;
import java.util.Set;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(TolkienMobsMain.MODID)
public class TolkienMobsMain
{
    public static final String MODID = "tolkienmobs";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public TolkienMobsMain(IEventBus modEventBus) {
        TolkienEntities.ENTITY_TYPES.register(modEventBus);
        TolkienEnchantments.ENTITY_EFFECTS.register(modEventBus);
        modEventBus.addListener(GatherDataEvent.class, this::gatherData);
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(generator.getPackOutput(),
                event.getLookupProvider(), new RegistrySetBuilder()
                .add(Registries.ENCHANTMENT, TolkienEnchantments::bootstrap), Set.of(MODID)));
    }
}
