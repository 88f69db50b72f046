// Stand-in for Minecraft's MobEffectInstance: an effect with its duration in ticks and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
    @Override
    public String toString() {
        return effect.value() + " " + duration + " ticks, amplifier " + amplifier;
    }
}
