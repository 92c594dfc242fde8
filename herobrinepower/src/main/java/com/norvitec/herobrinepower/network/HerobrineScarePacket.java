/*
 * Sends a scare signal with no payload; on arrival the client starts the scare overlay on its main
 * thread.
 */
package com.norvitec.herobrinepower.network;

import com.norvitec.herobrinepower.client.HerobrineScareOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record HerobrineScarePacket() {
    /**
     * Writes nothing, and decode reads nothing, so the packet body is empty.
     */
    public static void encode(HerobrineScarePacket packet, FriendlyByteBuf buffer) {
    }

    public static HerobrineScarePacket decode(FriendlyByteBuf buffer) {
        return new HerobrineScarePacket();
    }

    public static void handle(HerobrineScarePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued onto the main game thread because handlers run on the network thread.
        context.enqueueWork(HerobrineScareOverlay::trigger);
        context.setPacketHandled(true);
    }
}
