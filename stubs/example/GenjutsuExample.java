// The start: does the game's part (an integrated server and its client) through the stand-ins, and
// casts genjutsu on a player. Not shipped in the mod jar.
package example;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.Chakra;
import net.symenia.jutsuaddon.JutsuAddon;
import net.symenia.jutsuaddon.config.JutsuConfig;
import net.symenia.jutsuaddon.listener.GenjutsuListener;
import net.symenia.jutsuaddon.manager.JutsuManager;
import net.symenia.jutsuaddon.util.JutsuSettings;

/**
 * Loads the addon for the client side, starts a server on the given directory and prints its
 * addon_jutsu.json. It then spawns a player and a caster in a server world and a client world
 * under shared ids, activates genjutsu on the player and ties the player to the caster in
 * genjutsuList. Until the jutsu ends, it steps both worlds' entities and the particle manager
 * every 50 ms, printing status every 20 ticks.
 */
public class GenjutsuExample {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: GenjutsuExample <server directory>");
            System.exit(2);
        }
        Loader.load(JutsuAddon.class, Side.CLIENT);
        Loader.startServer(new File(args[0]));

        File config = new File(args[0], "config/addon_jutsu.json");
        System.out.println(config.getPath() + ":\n" + new String(Files.readAllBytes(config.toPath()), "UTF-8"));

        Minecraft mc = Minecraft.func_71410_x();
        World server = new World(false);
        mc.field_71441_e = new World(true);
        EntityPlayerMP player = spawn(new EntityPlayerMP(server), new EntityPlayerSP(mc.field_71441_e));
        mc.field_71439_g = (EntityPlayerSP) mc.field_71441_e.func_73045_a(player.func_145782_y());
        EntityLivingBase caster = spawn(new EntityLivingBase(server), new EntityLivingBase(mc.field_71441_e));
        Chakra.pathway(player).setMax(200);

        JutsuSettings settings = JutsuConfig.getInstance().getJutsuSettings("genjutsu");
        if (settings == null) {
            System.out.println("genjutsu has no settings: the config file could not be read");
            return;
        }
        System.out.println("genjutsu: duration " + settings.getDuration() + " ticks, cooldown " + settings.getCooldown()
                + " ticks, damage " + settings.getDamage() + ", chakra cost " + settings.getChakraCost(player) + " of 200");

        JutsuManager.activateJutsu(player, "genjutsu", settings.getDuration());
        GenjutsuListener.genjutsuList.put(player.func_110124_au(), caster.func_145782_y());
        player.field_70159_w = 0.2;
        player.field_70181_x = 0.42;

        RenderManager renderer = mc.func_175598_ae();
        for (int tick = 1; JutsuManager.isJutsuActive(player, "genjutsu"); tick++) {
            server.func_72939_s();
            mc.field_71441_e.func_72939_s();
            mc.field_71452_i.func_78868_a();
            mc.field_71452_i.func_78874_a(mc.field_71439_g, 1.0F);
            if (tick % 20 == 0) {
                System.out.printf("tick %d: %d ticks left, health %.1f, at (%.2f, %.2f, %.2f), packets %d, drew %s%n",
                        tick, JutsuManager.getJutsuDurationLeft(player, "genjutsu"), player.func_110143_aJ(), player.field_70165_t,
                        player.field_70163_u, player.field_70161_v, JutsuAddon.NETWORK.received.size(), renderer.drawn.isEmpty() ? "nothing"
                                : "entity " + renderer.drawn.get(0).func_145782_y() + " (the caster is " + caster.func_145782_y() + ") " + renderer.drawn.size() + " times");
                renderer.drawn.clear();
            }
            Thread.sleep(50);
        }
        System.out.println("genjutsu active: " + JutsuManager.isJutsuActive(player, "genjutsu") + ", genjutsuList: " + GenjutsuListener.genjutsuList);
    }

    /** Adds the entity to its world and its client copy, with the same id, to the client world. */
    private static <T extends Entity> T spawn(T entity, Entity clientCopy) {
        entity.field_70170_p.func_72838_d(entity);
        clientCopy.func_145769_d(entity.func_145782_y());
        clientCopy.field_70170_p.func_72838_d(clientCopy);
        return entity;
    }
}
