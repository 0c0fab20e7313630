// Minecraft stand-in.
package net.minecraft.gametest.framework;

import com.mojang.serialization.Lifecycle;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.gametest.*;
import net.neoforged.neoforge.registries.RegisterEvent;
public class GameTestServer extends MinecraftServer {
    public static void main(String[] args) throws Exception { System.exit(new GameTestServer().run(List.of(args))); }

    private int run(List<String> args) throws Exception {
        Blocks.AIR.defaultBlockState();
        List<Class<?>> classes = scanClassPath();
        IEventBus modBus = BusBuilder.builder().build();
        // Only a constructor that takes just the mod event bus works here; NeoForge's loader also
        // accepts constructors with a mod container or dist argument.
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterEvent());
        DataGenerator generator = new DataGenerator(new PackOutput(Path.of("target", "generated")));
        CompletableFuture<HolderLookup.Provider> lookup = new CompletableFuture<>();
        modBus.post(new GatherDataEvent(generator, lookup));
        // Data registries: the stand-in's vanilla entries, then the mod's datapack entries in place of their JSON.
        var access = new RegistryAccess.ImmutableRegistryAccess(List.of(registry(Registries.ENCHANTMENT), registry(Registries.BIOME),
                registry(Registries.NOISE), registry(Registries.NOISE_SETTINGS), registry(Registries.TEMPLATE_POOL),
                registry(Registries.STRUCTURE), registry(Registries.STRUCTURE_SET)));
        new RegistrySetBuilder().add(Registries.BIOME, context -> Biomes.ALL.forEach(key -> context.register(key, new Biome())))
                .add(Registries.NOISE_SETTINGS, context -> context.register(NoiseGeneratorSettings.OVERWORLD, new NoiseGeneratorSettings(63)))
                .apply(access);
        for (DataProvider provider : generator.providers)
            if (provider instanceof DatapackBuiltinEntriesProvider entries) entries.builder.apply(access);
        lookup.complete(registries = access.freeze());

        List<Method> tests = classes.stream().filter(type -> type.isAnnotationPresent(GameTestHolder.class))
                .flatMap(type -> Arrays.stream(type.getMethods()))
                .filter(method -> method.isAnnotationPresent(GameTest.class) && (args.isEmpty() || args.contains(method.getName())))
                .sorted(Comparator.comparing((Method method) -> method.getDeclaringClass().getName()).thenComparing(Method::getName))
                .toList();
        int failed = 0;
        // Runs tests one after another, each in a new level, while Minecraft runs tests in batches
        // side by side in one shared level.
        for (Method test : tests) {
            String error = runTest(test);
            if (error != null) failed++;
            System.out.println((error == null ? "PASS " : "FAIL ") + test.getDeclaringClass().getSimpleName() + "."
                    + test.getName() + (error == null ? "" : ": " + error));
        }
        System.out.println((tests.size() - failed) + " passed, " + failed + " failed");
        return failed == 0 ? 0 : 1;
    }

    private static <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return new MappedRegistry<>(key, Lifecycle.stable());
    }
    private String runTest(Method test) {
        GameTest info = test.getAnnotation(GameTest.class);
        Class<?> holder = test.getDeclaringClass();
        PrefixGameTestTemplate prefix = holder.getAnnotation(PrefixGameTestTemplate.class);
        ResourceLocation template = ResourceLocation.fromNamespaceAndPath(holder.getAnnotation(GameTestHolder.class).value(), "structure/"
                + (prefix == null || prefix.value() ? holder.getSimpleName().toLowerCase(Locale.ROOT) + "." : "") + info.template() + ".nbt");
        try (InputStream in = getResourceManager().getResourceOrThrow(template).open()) {
            // Only checks that the template loads, unlike Minecraft, which places the template's
            // blocks in the world before the test method runs.
            NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap());
            GameTestHelper helper = new GameTestHelper(new ServerLevel(this), new BlockPos(0, -60, 0));
            test.invoke(null, helper);
            for (long tick = 1; !helper.succeeded && tick <= info.timeoutTicks(); tick++) helper.tick(tick);
            return helper.succeeded ? null : "timed out after " + info.timeoutTicks() + " ticks";
        } catch (InvocationTargetException e) {
            return String.valueOf(e.getCause());
        } catch (Throwable e) { return String.valueOf(e); }
    }
    private static List<Class<?>> scanClassPath() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, GameTestServer.class.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
