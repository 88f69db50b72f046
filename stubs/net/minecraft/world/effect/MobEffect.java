// Stand-in for Minecraft's MobEffect: a potion effect kind by id.
package net.minecraft.world.effect;

public record MobEffect(String id) {
    @Override
    public String toString() {
        return id;
    }
}
