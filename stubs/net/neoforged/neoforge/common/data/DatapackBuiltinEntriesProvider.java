// NeoForge stand-in.
package net.neoforged.neoforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;

/**
 * The mod's datapack registry entries. The stand-in server loads them straight from the builder;
 * writing them out as JSON is the host's work and is not rebuilt, so run writes nothing.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    public final RegistrySetBuilder builder;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder;
    }

    @Override public CompletableFuture<?> run(CachedOutput output) { return CompletableFuture.completedFuture(null); }
}
