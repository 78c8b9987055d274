// Stand-in for Minecraft's EntityPlayerSP, for running the mod without the game.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World worldIn) {
        super(worldIn);
    }
}
