// Minecraft stand-in.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public class MinecraftServer {
    protected RegistryAccess.Frozen registries;
    public RegistryAccess.Frozen registryAccess() { return registries; }
}
