// Minecraft stand-in.
package net.minecraft.data;

import java.util.*;

public class DataGenerator {
    private final PackOutput output;
    public final List<DataProvider> providers = new ArrayList<>();
    public DataGenerator(PackOutput output) { this.output = output; }
    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        // Allows duplicate providers; the game's throws on repeated names.
        if (run) providers.add(provider);
        return provider;
    }
}
