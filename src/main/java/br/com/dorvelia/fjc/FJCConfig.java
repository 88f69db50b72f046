/*
 * Declares every setting the join logic reads, as NeoForge ModConfigSpec values created in one
 * static block. Each push/pop pair opens a section, so keys become paths such as spawn.x or
 * items.enabled, and the repeated key "enabled" stays distinct per section. SPEC is built last,
 * FirstJoinControl registers it, and FJCActionHelper and FJCEventHandler read the values through
 * get().
 */
package br.com.dorvelia.fjc;

import java.util.Arrays;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class FJCConfig {
    /**
     * The builder tracks the current section from the push/pop calls, so the order of the define
     * calls in the static block decides each value's path.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    // -------------------- Geral --------------------
    public static final ModConfigSpec.BooleanValue FIRST_JOIN_ONLY;
    /**
     * FJCEventHandler counts this down in server ticks. At 20 ticks per second the default 40 is a
     * 2-second wait and the maximum 1200 is one minute, while 0 runs the actions inside the login
     * event itself.
     */
    public static final ModConfigSpec.IntValue SPAWN_DELAY;

    // -------------------- Spawn --------------------
    public static final ModConfigSpec.BooleanValue SPAWN_ENABLED;
    /**
     * Absolute world coordinates. The .5 defaults put the player at the centre of block x 100, z
     * -201.
     */
    public static final ModConfigSpec.DoubleValue SPAWN_X;
    public static final ModConfigSpec.DoubleValue SPAWN_Y;
    public static final ModConfigSpec.DoubleValue SPAWN_Z;
    /**
     * This is only parsed at teleport time, so an invalid id shows up there as a logged error.
     */
    public static final ModConfigSpec.ConfigValue<String> SPAWN_DIMENSION;
    public static final ModConfigSpec.DoubleValue SPAWN_YAW;
    public static final ModConfigSpec.DoubleValue SPAWN_PITCH;

    // -------------------- Itens --------------------
    public static final ModConfigSpec.BooleanValue ITEMS_ENABLED;
    /**
     * FJCActionHelper parses each element as "id;count". The validator here accepts any string, so
     * a malformed entry is only skipped with a log line when used.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> STARTER_ITEMS;

    // -------------------- Efeitos --------------------
    public static final ModConfigSpec.BooleanValue EFFECTS_ENABLED;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> PLAYER_EFFECTS;

    // -------------------- Visual --------------------
    public static final ModConfigSpec.BooleanValue VISUAL_ENABLED;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> PARTICLES;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> SOUNDS;

    // -------------------- Mensagens --------------------
    public static final ModConfigSpec.BooleanValue MESSAGES_ENABLED;
    /**
     * An empty chat, title or subtitle string is not sent, and the title timing is not sent when
     * both title and subtitle are empty. § starts a formatting code in the defaults.
     */
    public static final ModConfigSpec.ConfigValue<String> CHAT_MESSAGE;
    public static final ModConfigSpec.ConfigValue<String> TITLE;
    public static final ModConfigSpec.ConfigValue<String> SUBTITLE;
    /**
     * Title timings are in ticks, each from 0 to 200 (10 seconds).
     */
    public static final ModConfigSpec.IntValue TITLE_FADE_IN;
    public static final ModConfigSpec.IntValue TITLE_STAY;
    public static final ModConfigSpec.IntValue TITLE_FADE_OUT;

    static {
        // Configurações Gerais
        BUILDER.comment("First Join Control Configuration").push("general");
        FIRST_JOIN_ONLY = BUILDER.comment("Should the actions execute only on the player's first join?")
                .define("first_join_only", true);
        SPAWN_DELAY = BUILDER.comment("Delay in ticks before executing actions (20 ticks = 1 second)")
                .defineInRange("spawn_delay", 40, 0, 1200);
        BUILDER.pop();

        // Configurações de Spawn
        BUILDER.push("spawn");
        SPAWN_ENABLED = BUILDER.comment("Enable custom spawn location").define("enabled", true);
        SPAWN_X = BUILDER.defineInRange("x", 100.5, -30000000, 30000000);
        SPAWN_Y = BUILDER.defineInRange("y", 64.0, -64, 320);
        SPAWN_Z = BUILDER.defineInRange("z", -200.5, -30000000, 30000000);
        SPAWN_DIMENSION = BUILDER.define("dimension", "minecraft:overworld");
        SPAWN_YAW = BUILDER.defineInRange("yaw", 180.0, -360, 360);
        SPAWN_PITCH = BUILDER.defineInRange("pitch", 0.0, -90, 90);
        BUILDER.pop();

        // Configurações de Itens
        BUILDER.push("items");
        ITEMS_ENABLED = BUILDER.comment("Enable starter items").define("enabled", true);
        STARTER_ITEMS = BUILDER.comment("Format: 'item_id;count'")
                .defineList("starter_items", Arrays.asList(
                        "minecraft:stone_sword;1",
                        "minecraft:bread;8",
                        "minecraft:torch;16"
                ), obj -> obj instanceof String);
        BUILDER.pop();

        // Configurações de Efeitos
        BUILDER.push("effects");
        EFFECTS_ENABLED = BUILDER.comment("Enable potion effects on join").define("enabled", true);
        PLAYER_EFFECTS = BUILDER.comment("Format: 'effect_id;duration_ticks;amplifier' (Amplifier 0 = Level 1 in-game)")
                .defineList("player_effects", Arrays.asList(
                        "minecraft:resistance;200;1",
                        "minecraft:regeneration;100;0"
                ), obj -> obj instanceof String);
        BUILDER.pop();

        // Configurações Visuais
        BUILDER.push("visual");
        VISUAL_ENABLED = BUILDER.comment("Enable visual and sound effects").define("enabled", true);
        PARTICLES = BUILDER.comment("Format: 'particle_id;count'")
                .defineList("particles", Arrays.asList(
                        "minecraft:portal;100",
                        "minecraft:cloud;30"
                ), obj -> obj instanceof String);
        SOUNDS = BUILDER.comment("Format: 'sound_id;volume;pitch'")
                .defineList("sounds", Arrays.asList(
                        "minecraft:entity.enderman.teleport;1.0;1.0"
                ), obj -> obj instanceof String);
        BUILDER.pop();

        // Configurações de Mensagens
        BUILDER.push("messages");
        MESSAGES_ENABLED = BUILDER.comment("Enable chat messages and titles").define("enabled", true);
        CHAT_MESSAGE = BUILDER.define("chat_message", "§aWelcome to the server!");
        TITLE = BUILDER.define("title", "§6Welcome");
        SUBTITLE = BUILDER.define("subtitle", "§fPrepare for your journey");
        TITLE_FADE_IN = BUILDER.defineInRange("title_fade_in", 10, 0, 200);
        TITLE_STAY = BUILDER.defineInRange("title_stay", 60, 0, 200);
        TITLE_FADE_OUT = BUILDER.defineInRange("title_fade_out", 10, 0, 200);
        BUILDER.pop();

        // This must come last, because values defined after build() would not be in the spec that
        // FirstJoinControl registers.
        SPEC = BUILDER.build();
    }
}
