/*
 * Sends a HerobrineAction as its enum ordinal; handle queues HerobrinePowerMod.handleAction with
 * the sending player onto the game thread and marks the packet handled.
 */
package com.norvitec.herobrinepower.network;

import com.norvitec.herobrinepower.HerobrinePowerMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record HerobrineActionPacket(HerobrineAction action) {
    public static void encode(HerobrineActionPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.action().ordinal());
    }

    public static HerobrineActionPacket decode(FriendlyByteBuf buffer) {
        // The ordinal ties both sides to one enum order, and an int outside values() throws
        // ArrayIndexOutOfBoundsException.
        return new HerobrineActionPacket(HerobrineAction.values()[buffer.readInt()]);
    }

    public static void handle(HerobrineActionPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> HerobrinePowerMod.handleAction(context.getSender(), packet.action()));
        context.setPacketHandled(true);
    }
}
