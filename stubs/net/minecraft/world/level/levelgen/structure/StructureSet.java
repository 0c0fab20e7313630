// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;

public record StructureSet(List<StructureSelectionEntry> structures, RandomSpreadStructurePlacement placement) {
    public static StructureSelectionEntry entry(Holder<Structure> structure) { return new StructureSelectionEntry(structure, 1); }
    public record StructureSelectionEntry(Holder<Structure> structure, int weight) {}
}
