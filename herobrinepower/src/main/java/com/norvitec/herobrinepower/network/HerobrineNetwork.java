/*
 * Sets up one Forge network channel, registers three message types on it, and offers helpers to
 * send them. One helper sends a player action to the server, and two send a scare or a countdown
 * to a single player. register must run before any send, on both sides, so that each message type
 * has its id.
 */
package com.norvitec.herobrinepower.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class HerobrineNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * A client and server connect on this channel only when both report the protocol string "1";
     * changing it makes older and newer sides refuse each other.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("herobrinepower", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static int packetId = 0;

    private HerobrineNetwork() {
    }

    /**
     * Ids are handed out in call order, so the action packet gets 0, the scare packet 1 and the
     * timer packet 2. Reordering these calls changes the ids on the wire.
     */
    public static void register() {
        CHANNEL.registerMessage(packetId++, HerobrineActionPacket.class,
                HerobrineActionPacket::encode,
                HerobrineActionPacket::decode,
                HerobrineActionPacket::handle);
        CHANNEL.registerMessage(packetId++, HerobrineScarePacket.class,
                HerobrineScarePacket::encode,
                HerobrineScarePacket::decode,
                HerobrineScarePacket::handle);
        CHANNEL.registerMessage(packetId++, ScareTimerPacket.class,
                ScareTimerPacket::encode,
                ScareTimerPacket::decode,
                ScareTimerPacket::handle);
    }

    public static void sendToServer(HerobrineAction action) {
        CHANNEL.sendToServer(new HerobrineActionPacket(action));
    }

    public static void sendScare(ServerPlayer player) {
        // Only this player's connection receives the packet.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new HerobrineScarePacket());
    }

    public static void sendTimer(ServerPlayer player, int watchSecondsRemaining, int scareSecondsRemaining) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ScareTimerPacket(watchSecondsRemaining, scareSecondsRemaining));
    }
}
