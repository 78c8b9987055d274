// Stand-in for Minecraft's World, server or client.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

public class World {
    public final boolean field_72995_K;
    private final List<Entity> loadedEntityList = new ArrayList<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    /**
     * Spawning only appends the entity to the list here, with no chunk handling or Forge join
     * event.
     */
    public boolean func_72838_d(Entity entityIn) {
        return loadedEntityList.add(entityIn);
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : loadedEntityList) {
            if (entity.func_145782_y() == id) return entity;
        }
        return null;
    }

    public void func_72939_s() {
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            entity.func_70071_h_();
        }
    }

    public void func_190523_a(int particleID, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        if (field_72995_K) Minecraft.func_71410_x().field_71452_i.func_178927_a(particleID, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
    }
}
