// Stand-in for Minecraft's BuiltInRegistries: a few vanilla entries of each kind the mod reads.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = Registry.of(Item::new,
            "minecraft:stone_sword", "minecraft:bread", "minecraft:torch", "minecraft:apple", "minecraft:diamond");
    public static final Registry<MobEffect> MOB_EFFECT = Registry.of(MobEffect::new,
            "minecraft:resistance", "minecraft:regeneration", "minecraft:speed");
    public static final Registry<SoundEvent> SOUND_EVENT = Registry.of(SoundEvent::new,
            "minecraft:entity.enderman.teleport", "minecraft:entity.player.levelup");
    // minecraft:dust needs a colour and size, so its type is not itself a particle to send.
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = Registry.<ParticleType<?>>of(SimpleParticleType::new,
            "minecraft:portal", "minecraft:cloud", "minecraft:flame").register("minecraft:dust", new ParticleType<>("minecraft:dust"));
}
