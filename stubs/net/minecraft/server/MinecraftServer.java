// Minecraft stand-in.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.ResourceManager;

public class MinecraftServer {
    private final ResourceManager resources = new ResourceManager();
    protected RegistryAccess.Frozen registries;
    public RegistryAccess.Frozen registryAccess() { return registries; }
    public ResourceManager getResourceManager() { return resources; }
}
