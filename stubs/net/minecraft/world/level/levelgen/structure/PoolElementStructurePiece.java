// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
public class PoolElementStructurePiece extends StructurePiece {
    private final StructurePoolElement element;
    private final BlockPos position;

    public PoolElementStructurePiece(StructureTemplateManager templates, StructurePoolElement element, BlockPos position) {
        super(box(templates.getOrCreate(ResourceLocation.parse(element.location())), position));
        this.element = element;
        this.position = position;
    }

    /**
     * Applies no rotation to the box; Minecraft's pool pieces take a rotation into account.
     */
    private static BoundingBox box(StructureTemplate template, BlockPos pos) {
        BlockPos end = pos.offset(template.getSize()).offset(-1, -1, -1);
        return new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), end.getX(), end.getY(), end.getZ());
    }

    public StructurePoolElement getElement() { return element; }
}
