/*
 * Runs the configured join actions for one server player. executeFirstJoinActions checks each
 * section's enabled flag in FJCConfig and calls the matching handler, always in the order spawn,
 * items, effects, visuals, messages. The list handlers read semicolon-separated strings, parse an
 * id plus optional numbers with defaults, look the id up in a built-in registry and apply it to
 * the player. Errors in the teleport and in each list entry are caught and printed to standard
 * error, so one bad entry does not stop the rest.
 */
package br.com.dorvelia.fjc;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Stateless static helper. FJCEventHandler calls executeFirstJoinActions when a player's delay
 * runs out, or at once when the delay is 0, after tagging the player if first_join_only is set.
 */
public class FJCActionHelper {

    /**
     * Executa todas as ações configuradas para um jogador ao entrar.
     */
    public static void executeFirstJoinActions(ServerPlayer player) {
        // Spawn runs first, so the sounds and particles placed at the player's getX/getY/getZ
        // appear at the teleport destination rather than the login spot.
        if (FJCConfig.SPAWN_ENABLED.get()) handleSpawn(player);
        if (FJCConfig.ITEMS_ENABLED.get()) handleItems(player);
        if (FJCConfig.EFFECTS_ENABLED.get()) handleEffects(player);
        if (FJCConfig.VISUAL_ENABLED.get()) handleVisuals(player);
        if (FJCConfig.MESSAGES_ENABLED.get()) handleMessages(player);
    }

    // ==================== SPAWN ====================
    private static void handleSpawn(ServerPlayer player) {
        // One try covers the whole teleport, so an unparsable dimension id is logged and the
        // player stays where they logged in.
        try {
            String dimStr = FJCConfig.SPAWN_DIMENSION.get();
            double x = FJCConfig.SPAWN_X.get();
            double y = FJCConfig.SPAWN_Y.get();
            double z = FJCConfig.SPAWN_Z.get();
            float yaw = FJCConfig.SPAWN_YAW.get().floatValue();
            float pitch = FJCConfig.SPAWN_PITCH.get().floatValue();

            ResourceKey<Level> dimensionKey = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dimStr));
            // getLevel returns null for an id that parses but names no loaded dimension, and then
            // the teleport is skipped without a log line.
            ServerLevel level = player.getServer().getLevel(dimensionKey);

            if (level != null) {
                // The empty relative-flags set makes x, y, z, yaw and pitch absolute values, not
                // offsets from the current position.
                player.teleportTo(level, x, y, z, Collections.emptySet(), yaw, pitch);
            }
        } catch (Exception e) {
            System.err.println("[FJC] Erro ao teleportar jogador: " + e.getMessage());
        }
    }

    // ==================== ITENS ====================
    private static void handleItems(ServerPlayer player) {
        List<? extends String> items = FJCConfig.STARTER_ITEMS.get();

        for (String entry : items) {
            try {
                // "minecraft:bread;8" splits into ["minecraft:bread", "8"] and gives 8 bread,
                // while a bare "minecraft:torch" gives 1. A non-numeric count throws
                // NumberFormatException, which is logged before the loop moves to the next entry.
                String[] parts = entry.split(";");
                ResourceLocation itemId = ResourceLocation.parse(parts[0]);
                int count = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;

                Item item = BuiltInRegistries.ITEM.get(itemId);
                if (item != null) {
                    player.getInventory().add(new ItemStack(item, count));
                }
            } catch (Exception e) {
                System.err.println("[FJC] Erro ao dar item '" + entry + "': " + e.getMessage());
            }
        }
    }

    // ==================== EFEITOS ====================
    private static void handleEffects(ServerPlayer player) {
        List<? extends String> effects = FJCConfig.PLAYER_EFFECTS.get();

        for (String entry : effects) {
            try {
                // "minecraft:resistance;200;1" gives 200 ticks of resistance at amplifier 1 (level
                // II). A bare id falls back to 100 ticks at amplifier 0.
                String[] parts = entry.split(";");
                ResourceLocation effectId = ResourceLocation.parse(parts[0]);

                int duration = parts.length > 1 ? Integer.parseInt(parts[1]) : 100;
                int amplifier = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;

                // Obtém o Holder do efeito a partir do registro
                ResourceKey<MobEffect> key = ResourceKey.create(Registries.MOB_EFFECT, effectId);
                // An id missing from the effect registry yields an empty Optional, so that effect
                // is skipped silently instead of reaching the catch.
                Optional<Holder.Reference<MobEffect>> effectHolder = BuiltInRegistries.MOB_EFFECT.getHolder(key);

                effectHolder.ifPresent(mobEffectReference -> {
                    player.addEffect(new MobEffectInstance(mobEffectReference, duration, amplifier));
                });

            } catch (Exception e) {
                System.err.println("[FJC] Erro ao aplicar efeito '" + entry + "': " + e.getMessage());
            }
        }
    }

    // ==================== VISUAL (SONS E PARTÍCULAS) ====================
    private static void handleVisuals(ServerPlayer player) {
        // Sons
        List<? extends String> sounds = FJCConfig.SOUNDS.get();
        for (String entry : sounds) {
            try {
                String[] parts = entry.split(";");
                ResourceLocation soundId = ResourceLocation.parse(parts[0]);
                // Volume and pitch each default to 1.0.
                float volume = parts.length > 1 ? Float.parseFloat(parts[1]) : 1.0f;
                float pitch = parts.length > 2 ? Float.parseFloat(parts[2]) : 1.0f;

                SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(soundId);
                if (sound != null) {
                    // A null first argument excludes no player, so the sound is played at the
                    // player's position for everyone in range, the player included.
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                            sound, SoundSource.PLAYERS, volume, pitch);
                }
            } catch (Exception e) {
                System.err.println("[FJC] Erro ao tocar som '" + entry + "': " + e.getMessage());
            }
        }

        // Partículas
        List<? extends String> particles = FJCConfig.PARTICLES.get();
        for (String entry : particles) {
            try {
                String[] parts = entry.split(";");
                ResourceLocation particleId = ResourceLocation.parse(parts[0]);
                int count = parts.length > 1 ? Integer.parseInt(parts[1]) : 10;

                ParticleType<?> particleType = BuiltInRegistries.PARTICLE_TYPE.get(particleId);
                // The pattern match binds serverLevel only when the player's level is a
                // ServerLevel, which sendParticles requires.
                if (particleType != null && player.level() instanceof ServerLevel serverLevel) {
                    // Count defaults to 10 ("minecraft:portal;100" sends 100). The particles are
                    // spread by 0.5, 1.0 and 0.5 on x, y and z around the player's feet at speed
                    // 0.1.
                    serverLevel.sendParticles((ParticleOptions) particleType,
                            player.getX(), player.getY(), player.getZ(),
                            count, 0.5, 1.0, 0.5, 0.1);
                }
            } catch (Exception e) {
                System.err.println("[FJC] Erro com particula '" + entry + "': " + e.getMessage());
            }
        }
    }

    // ==================== MENSAGENS ====================
    private static void handleMessages(ServerPlayer player) {
        String chatMsg = FJCConfig.CHAT_MESSAGE.get();
        // An empty string switches off the chat line without affecting the titles.
        if (!chatMsg.isEmpty()) {
            player.sendSystemMessage(Component.literal(chatMsg));
        }

        String title = FJCConfig.TITLE.get();
        String subtitle = FJCConfig.SUBTITLE.get();

        // Timing is sent only when there is text to show, and it goes before the text packets so
        // that it applies to them. The defaults 10, 60 and 10 ticks mean 0.5 s fade-in, 3 s shown
        // and 0.5 s fade-out.
        if (!title.isEmpty() || !subtitle.isEmpty()) {
            int fadeIn = FJCConfig.TITLE_FADE_IN.get();
            int stay = FJCConfig.TITLE_STAY.get();
            int fadeOut = FJCConfig.TITLE_FADE_OUT.get();

            player.connection.send(new ClientboundSetTitlesAnimationPacket(fadeIn, stay, fadeOut));

            if (!title.isEmpty()) {
                player.connection.send(new ClientboundSetTitleTextPacket(Component.literal(title)));
            }
            if (!subtitle.isEmpty()) {
                player.connection.send(new ClientboundSetSubtitleTextPacket(Component.literal(subtitle)));
            }
        }
    }
}
