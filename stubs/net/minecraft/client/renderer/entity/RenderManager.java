// Stand-in for Minecraft's RenderManager: only records what it was asked to draw, and where.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class RenderManager {
    /** Each draw: the entity, and where relative to the viewer. */
    public final List<Entity> drawn = new ArrayList<>();
    public double lastX, lastY, lastZ;

    public void func_188391_a(Entity entityIn, double x, double y, double z, float yaw, float partialTicks, boolean p_188391_10_) {
        drawn.add(entityIn);
        lastX = x;
        lastY = y;
        lastZ = z;
    }
}
