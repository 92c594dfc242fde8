/*
 * Carries two second counts from the server, which the client stores in its HUD overlay when the
 * packet arrives.
 */
package com.norvitec.herobrinepower.network;

import com.norvitec.herobrinepower.client.HerobrineHudOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record ScareTimerPacket(int watchSecondsRemaining, int scareSecondsRemaining) {
    public static void encode(ScareTimerPacket packet, FriendlyByteBuf buffer) {
        // Writes two 4-byte ints, watch first. Decode must read them in this same order.
        buffer.writeInt(packet.watchSecondsRemaining());
        buffer.writeInt(packet.scareSecondsRemaining());
    }

    public static ScareTimerPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the first int read fills
        // watchSecondsRemaining and the second fills scareSecondsRemaining.
        return new ScareTimerPacket(buffer.readInt(), buffer.readInt());
    }

    public static void handle(ScareTimerPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The HUD update is queued to the main thread rather than applied on the network thread.
        context.enqueueWork(() -> HerobrineHudOverlay.setSecondsRemaining(
                packet.watchSecondsRemaining(),
                packet.scareSecondsRemaining()));
        context.setPacketHandled(true);
    }
}
