// Stand-in for Minecraft's SoundEvent: a sound by id.
package net.minecraft.sounds;

public record SoundEvent(String id) {
    @Override
    public String toString() {
        return id;
    }
}
