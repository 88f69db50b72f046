// Example start on the stand-in host: does the loader's and the server's part, logs the named players in one
// after another and prints what each login gave. Usage: ExampleServer [name ...] (no names: one player).
package example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import br.com.dorvelia.fjc.FJCConfig;
import br.com.dorvelia.fjc.FirstJoinControl;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ExampleServer {
    public static void main(String[] args) {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // As the loader does; this reads config/fjc-common.toml, or writes it with the defaults.
        new FirstJoinControl(BusBuilder.builder().build(), new ModContainer(FirstJoinControl.MODID));
        MinecraftServer server = new MinecraftServer();
        Map<String, ServerPlayer> players = new HashMap<>();

        for (String name : args.length == 0 ? new String[] {"Steve"} : args) {
            ServerPlayer player = players.computeIfAbsent(name, n -> {
                ServerPlayer created = new ServerPlayer(server, server.overworld());
                created.setPos(0, 64, 0);
                return created;
            });
            int[] had = {player.getInventory().items.size(), player.effects.size(), player.messages.size(),
                    player.connection.sent.size()};
            server.getPlayerList().placeNewPlayer(player);
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            for (int tick = 0; tick <= FJCConfig.SPAWN_DELAY.get(); tick++) {
                NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
            }
            // Sounds and particles are played only in the level the player ends in; it is cleared after each login.
            ServerLevel level = (ServerLevel) player.level();
            System.out.printf("%s logged in%n  at %s %.1f, %.1f, %.1f, yaw %.1f, pitch %.1f%n  items:     %s%n"
                    + "  effects:   %s%n  chat:      %s%n  packets:   %s%n  sounds:    %s%n  particles: %s%n  tags:      %s%n",
                    name, level, player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot(),
                    since(player.getInventory().items, had[0]), since(player.effects, had[1]),
                    since(player.messages, had[2]), since(player.connection.sent, had[3]),
                    level.sounds, level.particles, player.getTags());
            level.sounds.clear();
            level.particles.clear();
            server.getPlayerList().remove(player);
        }
    }

    private static <T> List<T> since(List<T> list, int from) {
        return list.subList(from, list.size());
    }
}
