package br.com.dorvelia.fjc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Runs join actions at login, either right away or after a countdown driven by server ticks.
 */
public class FJCEventHandler {
    // Mapa para rastrear o delay antes de executar as ações para jogadores que acabaram de logar
    private static final Map<UUID, Integer> pendingPlayers = new HashMap<>();

    // Nome da Tag que o próprio mod usará internamente
    private static final String FIRST_JOIN_TAG = "fjc_joined_before";

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // With this off, the tag is neither checked nor added, and the actions run on every login.
        if (FJCConfig.FIRST_JOIN_ONLY.get()) {
            // Verifica se o jogador já possui a tag de primeiro login
            if (player.getTags().contains(FIRST_JOIN_TAG)) {
                return; // Já jogou antes, não faz nada
            }
        }

        int delay = FJCConfig.SPAWN_DELAY.get();
        if (delay <= 0) {
            // The tag is added only when the actions run, for the next logins
            if (FJCConfig.FIRST_JOIN_ONLY.get()) player.addTag(FIRST_JOIN_TAG);
            FJCActionHelper.executeFirstJoinActions(player);
        } else {
            // A second login before the countdown ends restarts it.
            pendingPlayers.put(player.getUUID(), delay);
        }
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        if (pendingPlayers.isEmpty()) return;

        Iterator<Map.Entry<UUID, Integer>> iterator = pendingPlayers.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            UUID uuid = entry.getKey();
            int ticksLeft = entry.getValue();

            // A player who logged out is dropped here untagged, so their actions run at the next login.
            ServerPlayer player = event.getServer().getPlayerList().getPlayer(uuid);

            if (player == null) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
                continue;
            }

            // The count goes down to 0 and fires on the next tick, so a delay of 40 runs on the
            // 41st tick after login.
            if (ticksLeft <= 0) {
                if (FJCConfig.FIRST_JOIN_ONLY.get()) player.addTag(FIRST_JOIN_TAG);
                FJCActionHelper.executeFirstJoinActions(player);
                iterator.remove();
            } else {
                entry.setValue(ticksLeft - 1);
            }
        }
    }
}
