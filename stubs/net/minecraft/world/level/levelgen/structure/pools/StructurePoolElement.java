// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure.pools;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.Locale;
public record StructurePoolElement(String location, StructureTemplatePool.Projection projection) {
    /**
     * Decoding never reads element_type, unlike Minecraft, whose codec dispatches on it to choose
     * the element kind.
     */
    public static final Codec<StructurePoolElement> CODEC = Codec.of(element -> {
        JsonObject json = new JsonObject();
        json.addProperty("element_type", "minecraft:single_pool_element");
        json.addProperty("location", element.location);
        json.addProperty("projection", element.projection.name().toLowerCase(Locale.ROOT));
        return json;
    }, json -> new StructurePoolElement(json.getAsJsonObject().get("location").getAsString(),
            StructureTemplatePool.Projection.valueOf(json.getAsJsonObject().get("projection").getAsString().toUpperCase(Locale.ROOT))));
}
