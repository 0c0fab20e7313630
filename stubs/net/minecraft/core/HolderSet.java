// Minecraft stand-in.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public record HolderSet<T>(List<Holder<T>> holders) {
    public static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) { return new HolderSet<>(List.copyOf(holders)); }
    public boolean contains(Holder<T> holder) { return holders.contains(holder); }
    public Holder<T> get(int index) { return holders.get(index); }
    public Stream<Holder<T>> stream() { return holders.stream(); }
}
