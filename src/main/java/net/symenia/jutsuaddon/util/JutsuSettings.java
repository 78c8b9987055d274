/*
 * Holds one jutsu's tuning values. Duration and cooldown are stored in seconds and returned in
 * ticks at 20 per second, so 5 seconds becomes 100 ticks. The chakra cost is kept as a string and
 * resolved against the given entity each time it is asked for.
 */
package net.symenia.jutsuaddon.util;

import net.minecraft.entity.EntityLivingBase;
import net.narutomod.Chakra;

public class JutsuSettings {
    private int duration;
    private int cooldown;
    private int damage;
    private String chakraCost;

    public JutsuSettings(int duration, int cooldown, String chakraCost, int damage) {
        this.duration = duration;
        this.cooldown = cooldown;
        this.chakraCost = chakraCost;
        this.damage = damage;
    }

    // seconds to ticks
    public int getDuration() {
        return duration * 20;
    }

    // seconds to ticks
    public int getCooldown() {
        return cooldown * 20;
    }

    public int getDamage() {
        return damage;
    }

    // a value ending in "%" is a share of the entity's maximum chakra
    public double getChakraCost(EntityLivingBase entity) {
        // A "%" anywhere in the string marks a percentage, and every "%" is removed before
        // parsing. For example, "25%" with a maximum of 200 gives 2.0 × 25 = 50.0, while "30"
        // gives 30.0. Text that is not numeric makes parseDouble throw NumberFormatException.
        return chakraCost.contains("%") ? (Chakra.pathway(entity).getMax() / 100.0) * Double.parseDouble(chakraCost.replace("%", "")) : Double.parseDouble(chakraCost);
    }
}
