/*
 * A structure type that lays out a cluster of template buildings in one chunk. findGenerationPoint
 * finds its catalogue definition by the stored key string and draws how many buildings to try. It
 * calls place once for each building, then once for the companion. place reads the pieces placed
 * so far to position the next one, so the order of calls matters. No structure results when every
 * placement fails.
 */
package com.obriza.tolkienmobs.world.structure;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.obriza.tolkienmobs.TolkienMobsMain;
import com.obriza.tolkienmobs.datagen.TolkienStructureProvider;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pools.*;
import net.neoforged.neoforge.registries.*;

/**
 * A cluster of one catalogue definition's buildings around the chunk's middle, then its companion:
 * each building at least five clear blocks from every other and within ten of one.
 */
public class ClusterStructure extends Structure
{
    /**
     * definition holds the structure's own key as a string, which must match a catalogue key or
     * findGenerationPoint throws.
     */
    public static final MapCodec<ClusterStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(settingsCodec(instance),
            Codec.STRING.fieldOf("definition").forGetter(structure -> structure.definition)).apply(instance, ClusterStructure::new));
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.STRUCTURE_TYPE, TolkienMobsMain.MODID);
    public static final DeferredHolder<StructureType<?>, StructureType<ClusterStructure>> CLUSTER = STRUCTURE_TYPES.register("cluster", () -> () -> CODEC);
    /**
     * A building is tried at most 64 times, and when every try fails it is left out.
     */
    private static final int MIN_GAP = 5, MAX_GAP = 10, COMPANION_TOP = 2, ATTEMPTS = 64;
    private final String definition;

    public ClusterStructure(StructureSettings settings, String definition) {
        super(settings);
        this.definition = definition;
    }

    @Override
    public StructureType<?> type() { return CLUSTER.get(); }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        // orElseThrow throws NoSuchElementException when no catalogue key matches, and the next
        // line throws when that entry has no layout.
        TolkienStructureProvider.Definition entry = TolkienStructureProvider.STRUCTURES.stream()
                .filter(candidate -> candidate.key().location().toString().equals(definition)).findFirst().orElseThrow();
        TolkienStructureProvider.Layout layout = entry.layout().orElseThrow();
        Registry<StructureTemplatePool> pools = context.registryAccess().registryOrThrow(Registries.TEMPLATE_POOL);
        StructureTemplatePool buildings = pools.getHolderOrThrow(TolkienStructureProvider.pool(entry.template())).value();
        List<StructurePiece> pieces = new ArrayList<>();
        // For bounds 2 to 4, nextInt(3) gives 2, 3 or 4. Equal bounds give nextInt(1), which is
        // always 0, and a maxCount below minCount makes nextInt throw.
        int count = layout.minCount() + context.random().nextInt(layout.maxCount() - layout.minCount() + 1);
        for (int i = 0; i < count; i++) place(context, pieces, buildings, layout.topOffset());
        // The companion comes last, its roof two blocks above the ground.
        layout.companion().ifPresent(companion -> place(context, pieces, pools.getHolderOrThrow(companion).value(), Optional.of(COMPANION_TOP)));
        BlockPos middle = new BlockPos(context.chunkPos().getMiddleBlockX(), 0, context.chunkPos().getMiddleBlockZ());
        return pieces.isEmpty() ? Optional.empty() : Optional.of(new GenerationStub(middle, builder -> builder.addAll(pieces)));
    }

    /** Adds one building beside a random earlier one, on the ground at its centre or sunk to the top offset. */
    private static void place(GenerationContext context, List<StructurePiece> pieces, StructureTemplatePool pool, Optional<Integer> topOffset) {
        RandomSource random = context.random();
        StructurePoolElement element = pool.getRandomTemplate(random);
        BlockPos size = context.structureTemplateManager().getOrCreate(ResourceLocation.parse(element.location())).getSize();
        int[] length = {size.getX(), size.getZ()};
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            // The first building is centred on the chunk's middle. With no pieces yet the gap
            // check below passes, so that building is always placed on the first try.
            int[] at = {context.chunkPos().getMiddleBlockX() - length[0] / 2, context.chunkPos().getMiddleBlockZ() - length[1] / 2};
            if (!pieces.isEmpty()) {
                BoundingBox other = pieces.get(random.nextInt(pieces.size())).getBoundingBox();
                int[] low = {other.minX(), other.minZ()}, high = {other.maxX(), other.maxZ()};
                // Off one side of the other building by 5 to 10 clear blocks, overlapping it along the other axis.
                int side = random.nextInt(2), across = 1 - side, gap = MIN_GAP + random.nextInt(MAX_GAP - MIN_GAP + 1);
                // Both branches leave gap clear columns. For a neighbour spanning x 10 to 14 with
                // gap 5, the high side starts at 20. On the low side, a 4-wide building starts at
                // 1 and ends at 4, leaving columns 5 to 9 clear.
                at[side] = random.nextBoolean() ? high[side] + 1 + gap : low[side] - gap - length[side];
                // The start ranges from low - length + 1 to high, so the two footprints share at
                // least one column. For a span of 10 to 14 and length 4, the start runs from 7 to
                // 14.
                at[across] = low[across] - length[across] + 1 + random.nextInt(high[across] - low[across] + length[across]);
            }
            BoundingBox footprint = new BoundingBox(at[0], 0, at[1], at[0] + length[0] - 1, 0, at[1] + length[1] - 1);
            // Every placed piece is checked, not only the chosen neighbour. A failure starts a new
            // try with a fresh neighbour, side and gap.
            if (pieces.stream().anyMatch(piece -> gap(footprint, piece.getBoundingBox()) < MIN_GAP)) continue;
            int surface = context.chunkGenerator().getFirstOccupiedHeight((footprint.minX() + footprint.maxX()) / 2,
                    (footprint.minZ() + footprint.maxZ()) / 2, Heightmap.Types.WORLD_SURFACE_WG, context.heightAccessor(), context.randomState());
            // With surface 70, top offset 1 and a template 6 blocks high, y is 66, so the template
            // fills 66 to 71 and its top layer sits one above the surface. Without an offset, the
            // base sits at the surface height.
            int y = topOffset.map(top -> surface + top - size.getY() + 1).orElse(surface);
            pieces.add(new PoolElementStructurePiece(context.structureTemplateManager(), element, new BlockPos(at[0], y, at[1])));
            return;
        }
    }

    /** The clear columns between two boxes along the axis on which they lie furthest apart. */
    private static int gap(BoundingBox a, BoundingBox b) {
        // A negative value means the boxes overlap on that axis. For x spans 0 to 4 and 10 to 14,
        // b.minX - a.maxX - 1 gives 5.
        int x = Math.max(a.minX() - b.maxX() - 1, b.minX() - a.maxX() - 1);
        int z = Math.max(a.minZ() - b.maxZ() - 1, b.minZ() - a.maxZ() - 1);
        // Overlapping boxes give 0, and boxes apart on both axes count the larger of the two gaps.
        return Math.max(0, Math.max(x, z));
    }
}
