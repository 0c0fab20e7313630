/*
 * Registers the dwarven_miner effect codec so the enchantment's effect can be saved and read. For
 * data generation, it also defines the dwarven_mining enchantment, which applies this effect to
 * pickaxes.
 */
package com.obriza.tolkienmobs.init;

import com.mojang.serialization.MapCodec;
import com.obriza.tolkienmobs.TolkienMobsMain;
import com.obriza.tolkienmobs.enchantment.DwarvenMinerEnchantmentEffect;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.neoforge.registries.*;

public class TolkienEnchantments
{
    /**
     * Serves both as the enchantment's top level and as the effect's cap, so the mining radius
     * stays at 4 or less even for a higher level.
     */
    public static final int DWARVEN_MINING_MAX_LEVEL = 4;
    public static final ResourceKey<Enchantment> DWARVEN_MINING_KEY =
            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(TolkienMobsMain.MODID, "dwarven_mining"));

    public static final DeferredRegister<MapCodec<? extends EnchantmentEntityEffect>> ENTITY_EFFECTS =
            DeferredRegister.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, TolkienMobsMain.MODID);
    /**
     * The codec is registered as tolkienmobs:dwarven_miner, and a saved effect of this type needs
     * that entry to decode.
     */
    public static final DeferredHolder<MapCodec<? extends EnchantmentEntityEffect>, MapCodec<DwarvenMinerEnchantmentEffect>> DWARVEN_MINER =
            ENTITY_EFFECTS.register("dwarven_miner", () -> DwarvenMinerEnchantmentEffect.CODEC);

    /** Pickaxes only; each level widens the mined area by one block on every side. */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        context.register(DWARVEN_MINING_KEY, new Enchantment(new Enchantment.EnchantmentDefinition(ItemTags.PICKAXES, DWARVEN_MINING_MAX_LEVEL),
                List.of(new DwarvenMinerEnchantmentEffect(DWARVEN_MINING_MAX_LEVEL))));
    }
}
