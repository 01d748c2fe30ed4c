// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent
{
    public static class Context
    {
        private final ServerPlayerEntity sender;

        public Context(ServerPlayerEntity sender)
        {
            this.sender = sender;
        }

        // the server of the stand-in runs on the same thread, so the work runs now
        public void enqueueWork(Runnable work)
        {
            work.run();
        }

        public ServerPlayerEntity getSender()
        {
            return sender;
        }

        // the stand-in warns of no unhandled packets
        public void setPacketHandled(boolean packetHandled)
        {
        }
    }
}
