// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel
{
    private final List<Message<?>> messages = new ArrayList<>();

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer)
    {
        messages.add(new Message<>(index, messageType, encoder, decoder, messageConsumer));
    }

    // encoded on the client, then decoded and handled on its server, with this client's player as the sender
    public <MSG> void sendToServer(MSG message)
    {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        for (Message<?> registered : messages)
            if (registered.type == message.getClass())
            {
                buffer.writeByte(registered.index);
                registered.encode(message, buffer);
            }
        // The message is decoded and handled before sendToServer returns, on the calling thread;
        // Forge sends it over the network and handles it later on the server's network thread.
        byte index = buffer.readByte();
        NetworkEvent.Context context = new NetworkEvent.Context((ServerPlayerEntity) Minecraft.func_71410_x().field_71439_g);
        for (Message<?> registered : messages)
            if (registered.index == index)
                registered.receive(buffer, context);
    }

    private static class Message<MSG>
    {
        private final int index;
        private final Class<MSG> type;
        private final BiConsumer<MSG, PacketBuffer> encoder;
        private final Function<PacketBuffer, MSG> decoder;
        private final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        Message(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer)
        {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
        }

        void encode(Object message, PacketBuffer buffer)
        {
            encoder.accept(type.cast(message), buffer);
        }

        void receive(PacketBuffer buffer, NetworkEvent.Context context)
        {
            consumer.accept(decoder.apply(buffer), () -> context);
        }
    }
}
