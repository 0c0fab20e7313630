package com.obriza.tolkienmobs;

import com.obriza.tolkienmobs.init.TolkienEntities;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(TolkienMobsMain.MODID)
public class TolkienMobsMain
{
    public static final String MODID = "tolkienmobs";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public TolkienMobsMain(IEventBus modEventBus) {
        TolkienEntities.ENTITY_TYPES.register(modEventBus);
    }
}
