// Stand-in for Minecraft's EntityPlayerSP.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    /**
     * Takes only the world, unlike the real constructor, which also needs the client and its
     * connection.
     */
    public EntityPlayerSP(World worldIn) {
        super(worldIn);
    }
}
