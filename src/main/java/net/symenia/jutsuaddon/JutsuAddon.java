/*
 * Boots the add-on through the Forge lifecycle. preInit, init and postInit each hand their event
 * to the side-specific proxy, and preInit also registers the one particle packet on the shared
 * network channel. On every server start, the JSON jutsu config is set up under the server's
 * directory and the genjutsu jutsu is registered with JutsuManager.
 */
package net.symenia.jutsuaddon;

import java.io.File;

import net.symenia.jutsuaddon.config.JutsuConfig;
import net.symenia.jutsuaddon.listener.GenjutsuListener;
import net.symenia.jutsuaddon.manager.JutsuManager;
import net.symenia.jutsuaddon.particles.MobAppearanceParticlePacket;
import net.symenia.jutsuaddon.proxy.CommonProxy;
import net.symenia.jutsuaddon.util.JutsuId;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = JutsuAddon.MODID, name = JutsuAddon.NAME, version = JutsuAddon.VERSION, dependencies = "after:narutomod")
public class JutsuAddon {
    public static final String MODID = "jutsuaddon";
    public static final String NAME = "NarutoMod Jutsu Add-on by addon-author";
    public static final String VERSION = "1.0";

    @Mod.Instance
    public static JutsuAddon instance;

    /**
     * Forge fills this with ClientProxy on the client and CommonProxy on a dedicated server, so
     * each call through it runs side-specific code.
     */
    @SidedProxy(
            clientSide = "net.symenia.jutsuaddon.proxy.ClientProxy",
            serverSide = "net.symenia.jutsuaddon.proxy.CommonProxy")
    public static CommonProxy proxy;

    // NETWORK
    public static final SimpleNetworkWrapper NETWORK = new SimpleNetworkWrapper("jutsuaddon_mod");

    @Mod.EventHandler
    public static void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);

        // The packet is registered during preInit so the channel knows the message before any
        // handler sends it.
        registerPackets();
    }

    @Mod.EventHandler
    public static void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public static void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public static void serverInit(FMLServerStartingEvent event) {
        // The config file has to exist before jutsu are registered. The File from func_71238_n is
        // used as the server directory.
        initConfigs(event.getServer().func_71238_n());
        registerJutsu();
    }

    private static void initConfigs(File serverDirectory) {
        new JutsuConfig(serverDirectory).init();
    }

    private static void registerJutsu() {
        // Only the second callback does any work: it removes the player's entry, keyed by
        // func_110124_au, from GenjutsuListener.genjutsuList, which stops further particle packets
        // for that player.
        JutsuManager.registerJutsu(JutsuId.GENJUTSU,
                (player, jutsuId) -> {},
                (player, jutsuId) -> GenjutsuListener.genjutsuList.remove(player.func_110124_au()),
                (player, jutsuId) -> {});
    }

    private static void registerPackets() {
        // Uses discriminator 0 and is handled on the client side, so another message would need a
        // different id.
        NETWORK.registerMessage(MobAppearanceParticlePacket.Handler.class, MobAppearanceParticlePacket.class, 0, Side.CLIENT);
    }
}
