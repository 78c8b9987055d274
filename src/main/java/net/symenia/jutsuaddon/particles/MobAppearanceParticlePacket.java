/*
 * Carries one int from the server to a single player's client, written and read as four bytes. On
 * that client, the handler spawns the MOB_APPEARANCE particle at the local player's position with
 * zero velocity and passes the int as the particle's one argument. This matches the argument count
 * of 1 in ParticleTypes and the factory registered in ClientProxy.
 */
package net.symenia.jutsuaddon.particles;

import io.netty.buffer.ByteBuf;

import net.symenia.jutsuaddon.JutsuAddon;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MobAppearanceParticlePacket implements IMessage {
    public int id;

    /**
     * Forge's message system needs this no-argument constructor to build the instance before
     * calling fromBytes.
     */
    public MobAppearanceParticlePacket() { }

    public MobAppearanceParticlePacket(int entityId) {
        id = entityId;
    }

    public static void send(EntityPlayerMP entity, int entityId) {
        JutsuAddon.NETWORK.sendTo(new MobAppearanceParticlePacket(entityId), entity);
    }

    public static class Handler implements IMessageHandler<MobAppearanceParticlePacket, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(final MobAppearanceParticlePacket message, final MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
                // If there is no local player yet, the message is dropped.
                if (player == null) return;

                player.field_70170_p.func_190523_a(ParticleTypes.MOB_APPEARANCE.getID(), player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 0, 0, message.id);
            });

            // Returning null means no reply message is sent.
            return null;
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        id = buf.readInt();
    }
}
