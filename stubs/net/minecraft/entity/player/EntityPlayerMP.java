// Stand-in for Minecraft's EntityPlayerMP.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    /**
     * The real one also needs the server, a profile and an interaction manager.
     */
    public EntityPlayerMP(World worldIn) {
        super(worldIn);
    }
}
