// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** Templates by id, read once from "structure/<path>.nbt" in the server's data; empty where there is none. */
public class StructureTemplateManager {
    private final ResourceManager resources;
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();
    public StructureTemplateManager(ResourceManager resources) { this.resources = resources; }

    public StructureTemplate getOrCreate(ResourceLocation id) {
        return templates.computeIfAbsent(id, key -> {
            StructureTemplate template = new StructureTemplate();
            // Read errors other than a missing file throw here, while Minecraft logs them and
            // falls back to an empty template.
            try (InputStream in = resources.getResourceOrThrow(key.withPath("structure/" + key.getPath() + ".nbt")).open()) {
                template.load(BuiltInRegistries.BLOCK.asLookup(), NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap()));
            } catch (FileNotFoundException e) {
                return template;
            } catch (IOException e) { throw new UncheckedIOException(e); }
            return template;
        });
    }
}
