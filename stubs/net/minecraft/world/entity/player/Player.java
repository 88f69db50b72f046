// Stand-in for Minecraft's Player: place, tags, inventory, effects and the chat lines received.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class Player {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    private final UUID uuid = UUID.randomUUID();
    private final Inventory inventory = new Inventory();
    protected Level level;
    protected double x, y, z;
    protected float yRot, xRot;

    public Player(Level level) {
        this.level = level;
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        // No limit here; Minecraft refuses a new tag once an entity has 1024.
        return tags.add(tag);
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Always appends; Minecraft may refuse an effect or merge a repeat into it.
        return effects.add(effect);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }
}
