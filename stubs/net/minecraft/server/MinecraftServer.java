// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.io.File;

public class MinecraftServer {
    private final File dataDirectory;

    /**
     * The real server is abstract and built from far more; this stub keeps only the directory it
     * returns.
     */
    public MinecraftServer(File dataDirectory) {
        this.dataDirectory = dataDirectory;
    }

    public File func_71238_n() {
        return dataDirectory;
    }
}
