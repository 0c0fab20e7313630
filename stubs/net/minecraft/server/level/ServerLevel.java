// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final StructureTemplateManager structures;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
        // Each level gets its own manager; the game's levels share the server's.
        structures = new StructureTemplateManager(server.getResourceManager());
    }

    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    public StructureTemplateManager getStructureManager() { return structures; }
}
