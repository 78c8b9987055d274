// Stand-in for the host mod's chakra.
package net.narutomod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.EntityLivingBase;

public class Chakra {
    private static final Map<EntityLivingBase, Pathway> pathways = new WeakHashMap<>();

    public static Pathway pathway(EntityLivingBase entity) {
        return pathways.computeIfAbsent(entity, e -> new Pathway());
    }

    public static class Pathway {
        private double max;

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }
}
