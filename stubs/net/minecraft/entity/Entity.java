// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class Entity {
    private static int nextEntityID;
    private int entityId = nextEntityID++;
    private final UUID entityUniqueID = UUID.randomUUID();
    private final NBTTagCompound customEntityData = new NBTTagCompound();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;

    public Entity(World worldIn) {
        field_70170_p = worldIn;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_145769_d(int id) {
        entityId = id;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public NBTTagCompound getEntityData() {
        return customEntityData;
    }

    /** Moves the entity by its motion. */
    public void func_70071_h_() {
        // The game's Entity.onUpdate does not move the entity; this stub adds motion to position
        // with no collision or drag.
        field_70165_t += field_70159_w;
        field_70163_u += field_70181_x;
        field_70161_v += field_70179_y;
    }
}
