/*
 * Callback that JutsuManager runs on activation, deactivation or tick, given the entity and the
 * jutsu id.
 */
package net.symenia.jutsuaddon.util;

import net.minecraft.entity.EntityLivingBase;

public interface JutsuAction {
    void perform(EntityLivingBase entity, String jutsuId);
}
