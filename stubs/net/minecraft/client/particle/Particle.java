// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Particle {
    public static double field_70556_an, field_70554_ao, field_70555_ap;
    protected World field_187122_b;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected int field_70546_d;
    protected int field_70547_e;
    private boolean isExpired;

    protected Particle(World worldIn, double posXIn, double posYIn, double posZIn) {
        field_187122_b = worldIn;
        field_187126_f = posXIn;
        field_187127_g = posYIn;
        field_187128_h = posZIn;
    }

    /** Ages the particle and expires it past its max age. */
    public void func_189213_a() {
        // The game's Particle also applies gravity and moves by its motion here; this stub only
        // ages and expires it.
        if (field_70546_d++ >= field_70547_e) func_187112_i();
    }

    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }

    public int func_70537_b() {
        return 0;
    }

    public boolean func_187113_k() {
        return !isExpired;
    }

    public void func_187112_i() {
        isExpired = true;
    }
}
