// Stand-in for Forge's FMLPostInitializationEvent, for building and running the mod without the game.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
