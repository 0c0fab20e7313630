/*
 * Registers four bird entity types, each built from TolkienFlyingAmbientEntity, so they differ
 * only in id and box size.
 */
package com.obriza.tolkienmobs.init;

import com.obriza.tolkienmobs.TolkienMobsMain;
import com.obriza.tolkienmobs.entity.TolkienFlyingAmbientEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.registries.*;

public class TolkienEntities
{
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, TolkienMobsMain.MODID);

    /**
     * Width and height are in blocks, from 0.4 for the thrush up to 2.0 for gwahir.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TolkienFlyingAmbientEntity>> ENTITY_TTM_CREBAIN = bird("crebain", 0.5f, 0.5f);
    public static final DeferredHolder<EntityType<?>, EntityType<TolkienFlyingAmbientEntity>> ENTITY_TTM_THRUSH = bird("thrush", 0.4f, 0.4f);
    public static final DeferredHolder<EntityType<?>, EntityType<TolkienFlyingAmbientEntity>> ENTITY_TTM_GREAT_EAGLE = bird("great_eagle", 1.2f, 1.2f);
    public static final DeferredHolder<EntityType<?>, EntityType<TolkienFlyingAmbientEntity>> ENTITY_TTM_GWAHIR = bird("gwahir", 2.0f, 2.0f);

    private static DeferredHolder<EntityType<?>, EntityType<TolkienFlyingAmbientEntity>> bird(String name, float width, float height) {
        // The supplier runs when the register fires, and the string given to build is the full id,
        // such as tolkienmobs:crebain.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(TolkienFlyingAmbientEntity::new)
                .sized(width, height).build(TolkienMobsMain.MODID + ":" + name));
    }
}
