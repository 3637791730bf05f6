// Stand-in for Minecraft 1.20.1's ClientboundAddEntityPacket.
package net.minecraft.network.protocol.game;

public class ClientboundAddEntityPacket {
}
