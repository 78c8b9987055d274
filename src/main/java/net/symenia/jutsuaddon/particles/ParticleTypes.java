/*
 * Defines the mod's particle types, each with a name, a numeric id and an argument count, plus an
 * id-to-type lookup table. ClientProxy registers a factory under the id, and the packet spawns
 * particles by it.
 */
package net.symenia.jutsuaddon.particles;

import com.google.common.collect.Maps;

import java.util.Map;

public enum ParticleTypes {
    MOB_APPEARANCE("mob_appearance_2", 59999404, 1);

    private final String particleName;
    private final int particleID;
    private final int argumentCount;
    private static final Map<Integer, ParticleTypes> PARTICLES = Maps.newHashMap();

    static {
        // This runs once, after all constants are built. If two constants shared an id, the later
        // one would replace the earlier.
        for (ParticleTypes type : ParticleTypes.values()) {
            PARTICLES.put(type.getID(), type);
        }
    }

    ParticleTypes(final String name, final int id, final int args) {
        particleName = name;
        particleID = id;
        argumentCount = args;
    }

    public String getName() {
        return this.particleName;
    }

    public int getID() {
        return this.particleID;
    }

    public int getArgsCount() {
        return this.argumentCount;
    }

    /**
     * Returns null for an id that is not in the table.
     */
    public static ParticleTypes getTypeFromId(int id) {
        return PARTICLES.get(id);
    }
}
