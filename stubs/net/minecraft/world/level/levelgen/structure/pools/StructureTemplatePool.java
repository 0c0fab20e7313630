// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;
import net.minecraft.util.RandomSource;

public record StructureTemplatePool(List<StructurePoolElement> templates) {
    public StructurePoolElement getRandomTemplate(RandomSource random) { return templates.get(random.nextInt(templates.size())); }
    public enum Projection { RIGID, TERRAIN_MATCHING }
}
