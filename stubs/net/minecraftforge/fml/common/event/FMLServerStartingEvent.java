// Stand-in for Forge's FMLServerStartingEvent.
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    private final MinecraftServer server;

    /**
     * Lacks Forge's registerServerCommand, so commands can't be registered through this event.
     */
    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
