/*
 * Client-only particle that draws no sprite of its own; instead it has the render manager draw
 * another entity, found by id, at the particle's position relative to the viewer. The factory
 * takes the id from the first int parameter. Updates look the entity up until it appears,
 * rendering does nothing before then, and the particle's age limit is 20 updates.
 */
package net.symenia.jutsuaddon.particles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shows the entity with the given id at the particle's place, which is the genjutsu victim's own,
 * for a short time.
 */
@SideOnly(Side.CLIENT)
public class MobAppearance extends Particle {
    private final int entityId;
    /**
     * Null until the lookup in the particle's world succeeds; kept once found.
     */
    private Entity entity;

    protected MobAppearance(World worldIn, double x, double y, double z, int entityId) {
        super(worldIn, x, y, z);
        this.entityId = entityId;
        // One second, the time between two packets.
        this.field_70547_e = 20;
    }

    @Override
    public void func_189213_a() {
        super.func_189213_a();
        // The entity may reach the client after the packet, so it is looked up until found.
        if (entity == null) {
            entity = this.field_187122_b.func_73045_a(entityId);
        }
    }

    @Override
    public int func_70537_b() {
        return 3;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        if (entity == null) return;

        // Subtracting the viewer position, which the manager stores in the static fields before
        // rendering, gives a viewer-relative offset; a particle at the viewer's own place, as for
        // a victim, draws at 0, 0, 0.
        Minecraft.func_71410_x().func_175598_ae().func_188391_a(entity,
                this.field_187126_f - field_70556_an, this.field_187127_g - field_70554_ao, this.field_187128_h - field_70555_ap,
                entity.field_70177_z, partialTicks, false);
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory {
        @Override
        public Particle func_178902_a(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters) {
            // parameters[0] must exist: a spawn with no int parameters throws
            // ArrayIndexOutOfBoundsException.
            return new MobAppearance(worldIn, xCoordIn, yCoordIn, zCoordIn, parameters[0]);
        }
    }
}
