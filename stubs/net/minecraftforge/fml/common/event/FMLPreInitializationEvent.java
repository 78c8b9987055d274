// Stand-in for Forge's FMLPreInitializationEvent, for building and running the mod without the game.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
