// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public ParticleManager field_71452_i = new ParticleManager();
    private final RenderManager renderManager = new RenderManager();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /** Runs the task at once, as this process's client thread. */
    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        // The real client queues tasks sent from other threads for later; this stub runs each one
        // on the caller's thread.
        runnableToSchedule.run();
        return Futures.immediateFuture(null);
    }
}
