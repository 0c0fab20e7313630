// Minecraft stand-in.
package net.minecraft.world.level.dimension;

import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Holds only the generator; Minecraft's LevelStem also holds a dimension type.
 */
public record LevelStem(ChunkGenerator generator) {}
