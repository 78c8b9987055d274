/*
 * Drives every addon jutsu held in JutsuManager.jutsuMap, keyed by the entity's func_145782_y
 * value, once per living-entity update when field_72995_K is false. Each jutsu is ticked, then its
 * onTick callback runs through JutsuManager, and once its duration is zero or below it is
 * deactivated.
 */
package net.symenia.jutsuaddon.listener;

import java.util.List;

import net.symenia.jutsuaddon.JutsuAddon;
import net.symenia.jutsuaddon.manager.JutsuManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = JutsuAddon.MODID)
public class JutsuListener {
    @SubscribeEvent
    public static void onTick(LivingEvent.LivingUpdateEvent event) {
        Entity entity = event.getEntity();
        if (!entity.field_70170_p.field_72995_K) {
            if (JutsuManager.jutsuMap.containsKey(entity.func_145782_y())) {
                List<JutsuManager.AddonJutsu> jutsuList = JutsuManager.jutsuMap.get(entity.func_145782_y());
                for (int i = 0; i < jutsuList.size(); i++) {
                    JutsuManager.AddonJutsu jutsu = jutsuList.get(i);
                    // Each active jutsu ticks once per update, runs its onTick, and ends when
                    // its duration reaches zero or less.
                    jutsu.tick();
                    JutsuManager.onTickJutsu(event.getEntityLiving(), jutsu.getId());
                    // The check comes after tick and onTick, so the callback still runs on the
                    // update in which the duration reaches zero.
                    if (jutsu.getDuration() <= 0) {
                        // A self-cast jutsu on a player goes through deactivateJutsuSelf. Every
                        // other jutsu goes through deactivateJutsu, including a self-cast jutsu on
                        // a non-player living entity, while non-living entities are never
                        // deactivated.
                        if (jutsu.isForSelf() && entity instanceof EntityPlayer) {
                            JutsuManager.deactivateJutsuSelf((EntityPlayer) entity, jutsu.getId());
                        } else if (entity instanceof EntityLivingBase) {
                            JutsuManager.deactivateJutsu((EntityLivingBase) entity, jutsu.getId());
                        }
                    }
                }
            }
        }
    }
}
