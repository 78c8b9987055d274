/*
 * Client-side proxy in which only init does work: it registers MobAppearance.Factory under the
 * MOB_APPEARANCE id. Particles spawned with that id, such as those from
 * MobAppearanceParticlePacket, are then built by this factory, while preInit and postInit do
 * nothing.
 */
package net.symenia.jutsuaddon.proxy;

import net.symenia.jutsuaddon.particles.MobAppearance;
import net.symenia.jutsuaddon.particles.ParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
    }

    @Override
    public void init(FMLInitializationEvent event) {
        Minecraft.func_71410_x().field_71452_i.func_178929_a(ParticleTypes.MOB_APPEARANCE.getID(), new MobAppearance.Factory());
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
    }
}
