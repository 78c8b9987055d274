// Stand-in for Forge's SimpleNetworkWrapper: a loopback channel to this process's client.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final List<Registration> registrations = new ArrayList<>();
    /** What the client has read off this channel, in order. */
    public final List<IMessage> received = new ArrayList<>();

    /**
     * The channel name is ignored, where Forge opens a named channel with it.
     */
    public SimpleNetworkWrapper(String channelName) {
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        registrations.add(new Registration(messageHandler, requestMessageType, discriminator, side));
    }

    /**
     * Writes the discriminator and the message, then reads them on the client side into a new
     * message for a new handler, as a connection would.
     */
    @SuppressWarnings("unchecked")
    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(find(r -> r.message == message.getClass()).discriminator);
        message.toBytes(buf);

        int discriminator = buf.readByte();
        Registration registration = find(r -> r.discriminator == discriminator);
        try {
            IMessage read = registration.message.newInstance();
            read.fromBytes(buf);
            received.add(read);
            ((IMessageHandler<IMessage, ?>) registration.handler.newInstance()).onMessage(read, new MessageContext(Side.CLIENT));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private Registration find(Predicate<Registration> match) {
        return registrations.stream().filter(r -> r.side == Side.CLIENT && match.test(r)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("message not registered for the client"));
    }

    private static class Registration {
        final Class<?> handler;
        final Class<? extends IMessage> message;
        final int discriminator;
        final Side side;

        Registration(Class<?> handler, Class<? extends IMessage> message, int discriminator, Side side) {
            this.handler = handler;
            this.message = message;
            this.discriminator = discriminator;
            this.side = side;
        }
    }
}
