/*
 * Applies the genjutsu effect on each living-entity update while JutsuManager reports the jutsu
 * active on that entity. When field_72995_K is false, a player who has an entry in genjutsuList
 * gets a mob-appearance particle packet whenever the remaining duration is a multiple of 20. Any
 * affected entity takes 5 damage whenever the remaining duration is a multiple of 60, and its
 * motion is held on every update. genjutsuList is shared static state, and JutsuAddon clears it
 * per player through a JutsuManager callback.
 */
package net.symenia.jutsuaddon.listener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.symenia.jutsuaddon.JutsuAddon;
import net.symenia.jutsuaddon.manager.JutsuManager;
import net.symenia.jutsuaddon.particles.MobAppearanceParticlePacket;
import net.symenia.jutsuaddon.util.JutsuId;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = JutsuAddon.MODID)
public class GenjutsuListener {
    /**
     * Maps a player's func_110124_au value to an integer that is resolved with func_73045_a or
     * sent as is in the packet. JutsuAddon's registered callback removes entries.
     */
    public static final Map<UUID, Integer> genjutsuList = new HashMap<>();

    @SubscribeEvent
    public static void onUpdate(LivingEvent.LivingUpdateEvent event) {
        Entity entity = event.getEntity();
        if (entity instanceof EntityLivingBase) {
            if (JutsuManager.isJutsuActive(event.getEntityLiving(), JutsuId.GENJUTSU)) {
                if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K) {
                    // Example: a remaining duration of 100 sends a packet, since 100 % 20 is 0,
                    // but deals no damage below; a duration of 120 does both.
                    if (JutsuManager.getJutsuDurationLeft(event.getEntityLiving(), JutsuId.GENJUTSU) % 20 == 0) {
                        if (genjutsuList.containsKey(entity.func_110124_au())) {
                            if (entity instanceof EntityPlayerMP) {
                                MobAppearanceParticlePacket.send((EntityPlayerMP) entity, genjutsuList.get(entity.func_110124_au()));
                            } else {
                                // For a player that is not an EntityPlayerMP, the stored integer
                                // is resolved to an entity, and the packet is sent only if that
                                // entity is an EntityPlayerMP.
                                final Entity target = entity.field_70170_p.func_73045_a(genjutsuList.get(entity.func_110124_au()));
                                if (target instanceof EntityPlayerMP) {
                                    MobAppearanceParticlePacket.send((EntityPlayerMP) target, genjutsuList.get(entity.func_110124_au()));
                                }
                            }
                        }
                    }
                }
                // Unlike the packet step, this runs whatever the value of field_72995_K, and for
                // non-players too.
                if (JutsuManager.getJutsuDurationLeft(event.getEntityLiving(), JutsuId.GENJUTSU) % 60 == 0) {
                    entity.func_70097_a(new DamageSource("GENJUTSU"), 5.0F);
                }
                // Hold the entity in place while the genjutsu lasts
                entity.field_70159_w = 0;
                // Only an upward field_70181_x is replaced with -0.05; downward values are left
                // unchanged.
                if (entity.field_70181_x > 0.0) {
                    entity.field_70181_x = -0.05;
                }
                entity.field_70179_y = 0;
            }
        }
    }
}
