// Minecraft stand-in.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.net.URL;
import net.minecraft.resources.ResourceLocation;

/** The server's data: "data/<namespace>/<path>" on the class path, the mod's and the stand-in's vanilla data. */
public class ResourceManager {
    public Resource getResourceOrThrow(ResourceLocation location) throws FileNotFoundException {
        URL url = ResourceManager.class.getResource("/data/" + location.getNamespace() + "/" + location.getPath());
        if (url == null) throw new FileNotFoundException(location.toString());
        return new Resource(url);
    }
}
