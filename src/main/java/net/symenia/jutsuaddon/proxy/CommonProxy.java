/*
 * Hooks for the pre-init, init and post-init phases, all empty; when this proxy is the one loaded,
 * no mob-appearance particle factory gets registered.
 */
package net.symenia.jutsuaddon.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The server side has nothing to set up; ClientProxy overrides what the client needs.
 */
public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event) {
    }

    public void init(FMLInitializationEvent event) {
    }

    public void postInit(FMLPostInitializationEvent event) {
    }
}
