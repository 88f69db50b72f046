// Stand-in for Minecraft's Registry: the entries of one kind, by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    /** A registry of one entry for each id, made from that id. */
    public static <T> Registry<T> of(Function<String, ? extends T> make, String... ids) {
        Registry<T> registry = new Registry<>();
        for (String id : ids) registry.register(id, make.apply(id));
        return registry;
    }

    public Registry<T> register(String id, T value) {
        entries.put(ResourceLocation.parse(id), value);
        return this;
    }

    /** The entry, or null for an unknown id. */
    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(entries.get(key.location())).map(value -> new Holder.Reference<>(key, value));
    }
}
