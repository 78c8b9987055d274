// Stand-in for Minecraft's EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, health);
    }

    /** Hurts only on a server world, as in the game. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K) return false;
        // Unlike the game, there are no hurt-resistance ticks, armor or events: every call takes
        // the full amount.
        func_70606_j(health - amount);
        return true;
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        super.func_70071_h_();
    }
}
