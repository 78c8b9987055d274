/*
 * Exercises the mod end to end: each entity is spawned into a server World and, under the same id,
 * into a client World. Server ticks then drive the jutsu countdown and genjutsu effects, while
 * clientTick drives the particle manager, whose draws the render manager records. Loading and one
 * server start happen once for the class, registering two jutsus whose callbacks append to calls.
 * Each test gets a fresh client world, no client player and an empty list, but the JutsuManager
 * and GenjutsuListener maps are static and carry over.
 */
package net.symenia.jutsuaddon;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.Chakra;
import net.symenia.jutsuaddon.config.JutsuConfig;
import net.symenia.jutsuaddon.listener.GenjutsuListener;
import net.symenia.jutsuaddon.manager.JutsuManager;
import net.symenia.jutsuaddon.particles.MobAppearance;
import net.symenia.jutsuaddon.particles.MobAppearanceParticlePacket;
import net.symenia.jutsuaddon.particles.ParticleTypes;
import net.symenia.jutsuaddon.proxy.ClientProxy;
import net.symenia.jutsuaddon.proxy.CommonProxy;
import net.symenia.jutsuaddon.util.JutsuSettings;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JutsuAddonTest {
    private static final int MOB_APPEARANCE = ParticleTypes.MOB_APPEARANCE.getID();
    private static final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Static because the lambdas registered once in loadAndStart append to it; newClient clears it
     * before each test.
     */
    private static final List<String> calls = new ArrayList<>();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final World server = new World(false);

    @BeforeClass
    public static void loadAndStart() throws Exception {
        Loader.load(JutsuAddon.class, Side.CLIENT);
        Loader.startServer(Files.createTempDirectory("server").toFile());
        // Each callback records its name, so tests can assert the exact order of activate, tick
        // and deactivate.
        JutsuManager.registerJutsu("test", (e, id) -> calls.add("activate"), (e, id) -> calls.add("deactivate"), (e, id) -> calls.add("tick"));
        JutsuManager.registerJutsu("bare", null, null, null);
    }

    @Before
    public void newClient() {
        mc.field_71441_e = new World(true);
        mc.field_71439_g = null;
        calls.clear();
    }

    @Test
    public void loadingCreatesTheProxyOfTheSide() throws Exception {
        // A fresh manager holds no factories from earlier loads, so after the server-side load the
        // spawn below gives null, and after the client-side load it gives a MobAppearance.
        mc.field_71452_i = new ParticleManager();
        Loader.load(JutsuAddon.class, Side.SERVER);
        assertEquals(CommonProxy.class, JutsuAddon.proxy.getClass());
        assertNull(mc.field_71452_i.func_178927_a(MOB_APPEARANCE, 0, 0, 0, 0, 0, 0, 1));
        Loader.load(JutsuAddon.class, Side.CLIENT);
        assertEquals(ClientProxy.class, JutsuAddon.proxy.getClass());
        assertTrue(mc.field_71452_i.func_178927_a(MOB_APPEARANCE, 0, 0, 0, 0, 0, 0, 1) instanceof MobAppearance);
    }

    @Test
    public void serverStartWritesDefaultsAndKeepsOtherEntries() throws Exception {
        // With no file written first, the server start creates one, whose defaults come out as
        // 200, 200 and 10.
        JutsuSettings settings = start(folder.newFolder(), null);
        assertEquals(asList(200, 200, 10), asList(settings.getDuration(), settings.getCooldown(), settings.getDamage()));

        File dir = folder.newFolder();
        start(dir, "{\"other\": {\"duration\": 3}}");
        // Gson reads JSON numbers into a raw Map as Double, hence 3.0 and 10.0 below.
        Map<?, ?> file = new Gson().fromJson(new String(Files.readAllBytes(new File(dir, "config/addon_jutsu.json").toPath())), Map.class);
        assertEquals("{duration=3.0}", file.get("other").toString());
        Map<?, ?> genjutsu = (Map<?, ?>) file.get("genjutsu");
        assertEquals(asList(10.0, "10%", 10.0, 10.0), asList(genjutsu.get("cooldown"), genjutsu.get("chakra-cost"), genjutsu.get("duration"), genjutsu.get("damage")));
    }

    @Test
    public void serverStartReadsAnEditedFileAndRefusesWrongTypes() throws Exception {
        JutsuSettings settings = start(folder.newFolder(), "{\"genjutsu\": {\"cooldown\": 3, \"chakra-cost\": \"30\", \"duration\": 5, \"damage\": 7}}");
        // Duration 5 and cooldown 3 from the file come out as 100 and 60, 20 per unit, while
        // damage 7 stays 7; the written defaults of 10 likewise give 200.
        assertEquals(asList(100, 60, 7), asList(settings.getDuration(), settings.getCooldown(), settings.getDamage()));
        assertNull(start(folder.newFolder(), "{\"genjutsu\": {\"cooldown\": 3, \"chakra-cost\": \"30\", \"duration\": \"long\", \"damage\": 7}}"));
    }

    @Test
    public void chakraCostIsAShareOfTheMaximumOrAnAmount() {
        EntityPlayerMP player = new EntityPlayerMP(server);
        Chakra.pathway(player).setMax(400);
        // With a maximum of 400, '25%' gives a quarter, 100, while '30' with no percent sign is a
        // fixed 30.
        assertEquals(100.0, new JutsuSettings(10, 10, "25%", 10).getChakraCost(player), 0);
        assertEquals(30.0, new JutsuSettings(10, 10, "30", 10).getChakraCost(player), 0);
    }

    @Test
    public void activateAndDeactivateSyncTheFlagAndRunTheCallbacks() {
        EntityPlayerMP player = player();
        Entity copy = mc.field_71441_e.func_73045_a(player.func_145782_y());
        JutsuManager.activateJutsu(player, "test", 40);
        assertTrue(copy.getEntityData().func_74767_n("test") && JutsuManager.isJutsuActive(player, "test"));
        assertEquals(40, JutsuManager.getJutsuDurationLeft(player, "test"));
        JutsuManager.deactivateJutsu(player, "test");
        assertFalse(copy.getEntityData().func_74767_n("test") || JutsuManager.isJutsuActive(player, "test"));
        assertEquals(0, JutsuManager.getJutsuDurationLeft(player, "test"));
        // 'bare' has null callbacks: after one tick it has ended, and calls gains nothing from it.
        JutsuManager.activateJutsu(player, "bare", 1);
        server.func_72939_s();
        assertFalse(JutsuManager.isJutsuActive(player, "bare"));

        // A one-tick self jutsu runs its tick callback and then deactivates within the same server
        // tick, giving the last three entries of calls.
        JutsuManager.activateJutsuSelf(player, "test", 1);
        assertTrue(copy.getEntityData().func_74767_n("test") && JutsuManager.jutsuMap.get(player.func_145782_y()).get(0).isForSelf());
        server.func_72939_s();
        assertFalse(copy.getEntityData().func_74767_n("test") || JutsuManager.isJutsuActive(player, "test"));
        assertEquals(asList("activate", "deactivate", "activate", "tick", "deactivate"), calls);
    }

    @Test
    public void aJutsuCountsDownEachTickAndEndsAtZero() {
        EntityPlayerMP player = player();
        // Three ticks: two server ticks leave 1, and the third runs the tick callback once more
        // and then ends the jutsu.
        JutsuManager.activateJutsu(player, "test", 3);
        server.func_72939_s();
        server.func_72939_s();
        assertEquals(1, JutsuManager.getJutsuDurationLeft(player, "test"));
        server.func_72939_s();
        assertFalse(JutsuManager.isJutsuActive(player, "test"));
        assertEquals(asList("activate", "tick", "tick", "tick", "deactivate"), calls);

        JutsuManager.activateJutsu(player, "genjutsu", 1);
        GenjutsuListener.genjutsuList.put(player.func_110124_au(), 0);
        server.func_72939_s();
        assertFalse(GenjutsuListener.genjutsuList.containsKey(player.func_110124_au()));
    }

    @Test
    public void genjutsuHoldsHurtsAndSendsOnePacketASecondToAListedPlayer() {
        EntityPlayerMP victim = player();
        JutsuManager.activateJutsu(victim, "genjutsu", 60);
        // A second player under genjutsu but not in genjutsuList: the packet count growing by one
        // per second shows that only listed players get packets.
        JutsuManager.activateJutsu(player(), "genjutsu", 60);
        // genjutsuList maps the victim's UUID to the entity id the victim will see; 7 comes back
        // in the packet.
        GenjutsuListener.genjutsuList.put(victim.func_110124_au(), 7);
        List<?> received = JutsuAddon.NETWORK.received;
        int before = received.size();
        victim.field_70159_w = victim.field_70181_x = victim.field_70179_y = 0.4;

        server.func_72939_s();
        // After one tick the sideways motion is 0 and the vertical motion is -0.05, so the victim
        // is held in place.
        assertEquals(asList(0.0, -0.05, 0.0), asList(victim.field_70159_w, victim.field_70181_x, victim.field_70179_y));
        assertEquals(asList(15.0F, before + 1), asList(victim.func_110143_aJ(), received.size()));
        for (int i = 0; i < 20; i++) {
            server.func_72939_s();
        }
        // Twenty-one ticks in, health is unchanged and exactly one more packet was sent, one
        // packet per 20 ticks.
        assertEquals(asList(15.0F, before + 2), asList(victim.func_110143_aJ(), received.size()));
        assertEquals(7, ((MobAppearanceParticlePacket) received.get(before + 1)).id);
    }

    @Test
    public void aVictimsClientDrawsTheCasterUntilTheParticleExpires() {
        EntityPlayerMP victim = player();
        EntityLivingBase caster = spawn(new EntityLivingBase(server), new EntityLivingBase(mc.field_71441_e));
        mc.field_71439_g = (EntityPlayerSP) mc.field_71441_e.func_73045_a(victim.func_145782_y());
        // The viewer is moved to x 8; the zero offset asserted below means the particle sits at x
        // 8 too, the client player's own place.
        mc.field_71439_g.field_70165_t = 8;
        JutsuManager.activateJutsu(victim, "genjutsu", 20);
        GenjutsuListener.genjutsuList.put(victim.func_110124_au(), caster.func_145782_y());
        RenderManager renderer = mc.func_175598_ae();
        renderer.drawn.clear();

        server.func_72939_s();
        clientTick(1);
        assertEquals(asList(mc.field_71441_e.func_73045_a(caster.func_145782_y())), renderer.drawn);
        assertEquals(asList(0.0, 0.0, 0.0), asList(renderer.lastX, renderer.lastY, renderer.lastZ));
        // The particle's age limit is 20, so it expires on its 21st update, inside these 20 ticks,
        // and nothing of it is drawn afterwards.
        clientTick(20);
        renderer.drawn.clear();
        clientTick(1);
        mc.field_71441_e.func_190523_a(MOB_APPEARANCE, 0, 0, 0, 0, 0, 0, -1);
        clientTick(2);
        assertTrue(renderer.drawn.isEmpty());
    }

    @Test
    public void aMessageKeepsItsIdThroughItsBytes() {
        ByteBuf buf = Unpooled.buffer();
        new MobAppearanceParticlePacket(42).toBytes(buf);
        MobAppearanceParticlePacket read = new MobAppearanceParticlePacket();
        read.fromBytes(buf);
        assertEquals(42, read.id);
    }

    /**
     * Writes the given JSON as config/addon_jutsu.json under dir unless it is null, starts the
     * server there and returns genjutsu's settings, which are null when the file was refused.
     */
    private static JutsuSettings start(File dir, String config) throws Exception {
        if (config != null) {
            new File(dir, "config").mkdirs();
            Files.write(new File(dir, "config/addon_jutsu.json").toPath(), config.getBytes());
        }
        Loader.startServer(dir);
        return JutsuConfig.getInstance().getJutsuSettings("genjutsu");
    }

    private static void clientTick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            mc.field_71452_i.func_78868_a();
            // Renders from the client player, which must be set: the particle manager reads its
            // position.
            mc.field_71452_i.func_78874_a(mc.field_71439_g, 1.0F);
        }
    }

    private EntityPlayerMP player() {
        return spawn(new EntityPlayerMP(server), new EntityPlayerSP(mc.field_71441_e));
    }

    private static <T extends Entity> T spawn(T entity, Entity clientCopy) {
        entity.field_70170_p.func_72838_d(entity);
        // Entities number themselves from a shared counter, so the copy starts with another id and
        // takes the server entity's id here, before joining its world.
        clientCopy.func_145769_d(entity.func_145782_y());
        clientCopy.field_70170_p.func_72838_d(clientCopy);
        return entity;
    }
}
