// Stand-in for Minecraft's EntityPlayerMP, for running the mod without the game.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World worldIn) {
        super(worldIn);
    }
}
