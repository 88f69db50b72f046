// Stand-in for Minecraft's SimpleParticleType: a particle type with no options, sent as it is.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String id) {
        super(id);
    }
}
