/*
 * Exercises the mod end to end on the stub host and reads what each login produced from the stubs'
 * recorded lists: inventory, effects, chat, packets, sounds and particles. The mod is built once
 * for the whole class on a bus of its own. Each test gets a fresh server and a config file
 * rewritten with defaults, so only the values a test sets differ. Tests log players in with login,
 * advance time with tick, and read results through count, items and shown. join combines a login
 * with enough ticks for the default delay.
 */
package br.com.dorvelia.fjc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** Drives the mod as the host does: the loader constructs it once, then logins and ticks go through the bus. */
class FirstJoinControlTest {
    /**
     * Static so that the one mod instance built in construct and every re-registration in defaults
     * share the same container.
     */
    static final ModContainer CONTAINER = new ModContainer(FirstJoinControl.MODID);
    static final Path FILE = Path.of("config/fjc-common.toml");
    /**
     * JUnit makes a new test instance per test, so each test gets new levels and an empty player
     * list, with no recorded sounds or particles.
     */
    final MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void construct() {
        new FirstJoinControl(BusBuilder.builder().build(), CONTAINER);
    }

    @BeforeEach
    void defaults() throws Exception {
        // Deleting first means the registration below finds no file and saves every default,
        // undoing a file written by an earlier test, as readsTheConfigFile does.
        Files.deleteIfExists(FILE);
        // Re-registering points the spec at the newly loaded config, so values an earlier test set
        // in memory are dropped as well.
        CONTAINER.registerConfig(ModConfig.Type.COMMON, FJCConfig.SPEC);
    }

    ServerPlayer login(ServerPlayer player) {
        // The player enters the list before the event; the countdown test shows that a player
        // missing from the list when the delay ends gets nothing.
        server.getPlayerList().placeNewPlayer(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    void tick(int ticks) {
        // Each iteration posts one Post tick; with the default delay of 40, the actions need 41 of
        // them.
        for (int i = 0; i < ticks; i++) NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
    }

    ServerPlayer join() {
        ServerPlayer player = login(new ServerPlayer(server, server.overworld()));
        // 41 ticks: with the default delay of 40, the actions run on the 41st tick.
        tick(41);
        return player;
    }

    int count(ServerPlayer player) {
        // The stub inventory appends one entry per added stack, so this counts stacks; the
        // defaults give 3.
        return player.getInventory().items.size();
    }

    String items(ServerPlayer player) {
        return player.getInventory().items.toString();
    }

    String shown(List<?> records) {
        // Strips record names and field labels to keep the expected strings short, e.g.
        // [Sound[sound=minecraft:x, source=PLAYERS, ...]] becomes [[minecraft:x, PLAYERS, ...]].
        return records.toString().replaceAll("\\w+=|\\w+(?=\\[)", "");
    }

    @Test
    void onlyTheFirstLoginActsUnlessFirstJoinOnlyIsOff() {
        // With no delay the actions run inside the login event itself, so no ticks are needed
        // before checking.
        FJCConfig.SPAWN_DELAY.set(0);
        ServerPlayer player = login(new ServerPlayer(server, server.overworld()));
        assertEquals(3, count(player));
        assertTrue(player.getTags().contains("fjc_joined_before"));
        // The tag added on the first run makes this second login do nothing while FIRST_JOIN_ONLY
        // keeps its default.
        login(player);
        assertEquals(3, count(player));
        FJCConfig.FIRST_JOIN_ONLY.set(false);
        login(player);
        // Each acting login appends the starter items again: 3 plus 3.
        assertEquals(6, count(player));
    }

    @Test
    void countdownActsOnTheTickAfterTheDelayAndDropsPlayersWhoLeft() {
        ServerPlayer stays = login(new ServerPlayer(server, server.overworld()));
        ServerPlayer leaves = login(new ServerPlayer(server, server.overworld()));
        tick(40);
        assertEquals(0, count(stays));
        // Removed after 40 ticks, so on tick 41 the mod finds this player gone and drops it.
        server.getPlayerList().remove(leaves);
        tick(1);
        assertEquals(3, count(stays));
        // Back in the list but with no login event, so nothing is queued and these ticks give
        // nothing.
        server.getPlayerList().placeNewPlayer(leaves);
        tick(41);
        assertEquals(0, count(leaves));
        // This login still acts, which shows the joined tag is added only when the actions run,
        // not at login.
        login(leaves);
        tick(41);
        assertEquals(3, count(leaves));
    }

    @Test
    void teleportsAndPlaysSoundsAndParticlesAtTheDestination() {
        FJCConfig.SPAWN_DIMENSION.set("minecraft:the_nether");
        ServerPlayer player = join();
        ServerLevel nether = server.getLevel(Level.NETHER);
        assertSame(nether, player.level());
        assertEquals(List.of(100.5, 64.0, -200.5, 180f, 0f),
                List.of(player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot()));
        // The sound is recorded on the destination level at the destination coordinates, with
        // volume and pitch 1.0 by default.
        assertEquals("[[minecraft:entity.enderman.teleport, PLAYERS, 100.5, 64.0, -200.5, 1.0, 1.0]]", shown(nether.sounds));
        assertEquals("[[minecraft:portal, 100.5, 64.0, -200.5, 100, 0.5, 1.0, 0.5, 0.1], "
                + "[minecraft:cloud, 100.5, 64.0, -200.5, 30, 0.5, 1.0, 0.5, 0.1]]", shown(nether.particles));
    }

    @Test
    void givesStarterItemsAndEffects() {
        ServerPlayer player = join();
        assertEquals("[1 minecraft:stone_sword, 8 minecraft:bread, 16 minecraft:torch]", items(player));
        assertEquals("[minecraft:resistance 200 ticks, amplifier 1, minecraft:regeneration 100 ticks, amplifier 0]",
                player.effects.toString());
    }

    @Test
    void sendsTheChatLineAndTitleWithItsTimings() {
        ServerPlayer player = join();
        assertEquals(List.of(Component.literal("§aWelcome to the server!")), player.messages);
        assertEquals(List.of(new ClientboundSetTitlesAnimationPacket(10, 60, 10),
                new ClientboundSetTitleTextPacket(Component.literal("§6Welcome")),
                new ClientboundSetSubtitleTextPacket(Component.literal("§fPrepare for your journey"))), player.connection.sent);
    }

    @Test
    void readsTheConfigFileAndFallsBackOnOutOfRangeValues() throws Exception {
        // Only spawn_delay and y are written: registration keeps delay 0, so the login acts at
        // once, and replaces the out-of-range y = 999.0 with the default 64.0.
        Files.writeString(FILE, "[general]\nspawn_delay = 0\n[spawn]\ny = 999.0\n");
        CONTAINER.registerConfig(ModConfig.Type.COMMON, FJCConfig.SPEC);
        ServerPlayer player = login(new ServerPlayer(server, server.overworld()));
        assertEquals(64.0, player.getY());
    }

    @Test
    void badEntriesAreSkippedWhileTheOthersRun() {
        // Each list mixes a bad count, an unknown id and an id that ResourceLocation refuses, and
        // only the one good entry may take effect.
        FJCConfig.STARTER_ITEMS.set(List.of("minecraft:bread;x", "minecraft:nothing;2", "Bad Id;1", "minecraft:apple"));
        FJCConfig.PLAYER_EFFECTS.set(List.of("minecraft:speed;x", "minecraft:nothing", "Bad Id", "minecraft:speed;60"));
        FJCConfig.SOUNDS.set(List.of("minecraft:entity.player.levelup;x", "minecraft:nothing", "Bad Id",
                "minecraft:entity.player.levelup"));
        FJCConfig.PARTICLES.set(List.of("minecraft:dust;5", "minecraft:flame;x", "minecraft:nothing", "Bad Id",
                "minecraft:flame"));
        ServerPlayer player = join();
        // An item written with no count gives a stack of one.
        assertEquals("[1 minecraft:apple]", items(player));
        assertEquals("[minecraft:speed 60 ticks, amplifier 0]", player.effects.toString());
        assertEquals("[[minecraft:entity.player.levelup, PLAYERS, 100.5, 64.0, -200.5, 1.0, 1.0]]",
                shown(server.overworld().sounds));
        // dust is skipped because its type is not a particle that can be sent on its own; flame
        // with no count gets a count of 10.
        assertEquals("[[minecraft:flame, 100.5, 64.0, -200.5, 10, 0.5, 1.0, 0.5, 0.1]]", shown(server.overworld().particles));
    }

    @Test
    void anUnknownOrBadDimensionLeavesThePlayerInPlace() {
        for (String dimension : List.of("minecraft:nowhere", "Bad Dim")) {
            FJCConfig.SPAWN_DIMENSION.set(dimension);
            ServerPlayer player = join();
            // The player stays at 0, 0 yet still gets the starter items, so a bad dimension skips
            // only the teleport.
            assertEquals(List.of(0.0, 0.0), List.of(player.getX(), player.getZ()));
            assertEquals(3, count(player));
        }
    }

    @Test
    void emptyTextsSendNothingForThatPart() {
        FJCConfig.CHAT_MESSAGE.set("");
        FJCConfig.TITLE.set("");
        ServerPlayer player = join();
        assertEquals(List.of(), player.messages);
        // An empty title still sends the timings and the subtitle.
        assertEquals(List.of(new ClientboundSetTitlesAnimationPacket(10, 60, 10),
                new ClientboundSetSubtitleTextPacket(Component.literal("§fPrepare for your journey"))), player.connection.sent);
        FJCConfig.SUBTITLE.set("");
        // With both texts empty not even the timings are sent; join logs in a new player, who has
        // no tag yet.
        assertEquals(List.of(), join().connection.sent);
    }

    @Test
    void disabledSectionsDoNothing() {
        for (var enabled : List.of(FJCConfig.SPAWN_ENABLED, FJCConfig.ITEMS_ENABLED, FJCConfig.EFFECTS_ENABLED,
                FJCConfig.VISUAL_ENABLED, FJCConfig.MESSAGES_ENABLED)) enabled.set(false);
        ServerPlayer player = join();
        // An X of 0.0 means no teleport took place.
        assertEquals(List.of(0.0, "[]", List.of(), List.of(), List.of(), List.of(), List.of()), List.of(player.getX(),
                items(player), player.effects, player.messages, player.connection.sent, server.overworld().sounds,
                server.overworld().particles));
    }
}
