/*
 * Mod entry point: it registers FJCConfig.SPEC as a COMMON config and puts an FJCEventHandler on
 * the game event bus, whose login and tick handlers trigger the join actions.
 */
package br.com.dorvelia.fjc;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod(FirstJoinControl.MODID)
public class FirstJoinControl {

    public static final String MODID = "fjc";

    public FirstJoinControl(IEventBus modEventBus, ModContainer modContainer) {
        // Register config
        modContainer.registerConfig(ModConfig.Type.COMMON, FJCConfig.SPEC);

        // Registrar os eventos de Game/Server
        NeoForge.EVENT_BUS.register(new FJCEventHandler());
    }
}
