// Stand-in for Minecraft's ParticleManager.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;

public class ParticleManager {
    private final Map<Integer, IParticleFactory> particleTypes = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public void func_178929_a(int id, IParticleFactory particleFactory) {
        particleTypes.put(id, particleFactory);
    }

    /** Creates the particle in the client world through the factory of that id and adds it. */
    public Particle func_178927_a(int particleId, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        IParticleFactory factory = particleTypes.get(particleId);
        if (factory == null) return null;
        Particle particle = factory.func_178902_a(particleId, Minecraft.func_71410_x().field_71441_e, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, parameters);
        if (particle != null) func_78873_a(particle);
        return particle;
    }

    public void func_78873_a(Particle effect) {
        // Added at once; the game's ParticleManager queues new particles until its next update.
        particles.add(effect);
    }

    public void func_78868_a() {
        for (Particle particle : particles) {
            particle.func_189213_a();
        }
        particles.removeIf(particle -> !particle.func_187113_k());
    }

    /** Renders each particle as seen from the entity. */
    public void func_78874_a(Entity entityIn, float partialTicks) {
        // The game interpolates the viewer position by partialTicks; this stub takes the current
        // one.
        Particle.field_70556_an = entityIn.field_70165_t;
        Particle.field_70554_ao = entityIn.field_70163_u;
        Particle.field_70555_ap = entityIn.field_70161_v;
        for (Particle particle : particles) {
            particle.func_180434_a(new BufferBuilder(), entityIn, partialTicks, 0, 0, 0, 0, 0);
        }
    }
}
