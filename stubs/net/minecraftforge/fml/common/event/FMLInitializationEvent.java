// Stand-in for Forge's FMLInitializationEvent, for building and running the mod without the game.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
