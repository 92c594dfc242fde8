// Stand-in for Forge's SimpleChannel: encodes a message, decodes it on the other side and calls its handler there.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public List<String> getMessageTypes() {
        return messages.stream().map(message -> message.index() + " " + message.type().getSimpleName()).toList();
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(new Message<>(index, type, encoder, decoder, handler));
    }

    /** From the client to the integrated server, where the sender is the client's player. */
    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().getServerPlayer());
    }

    /** From the server to the client of the target player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Any other target is dropped silently, where Forge would send to that player's
        // connection.
        if (target.target() == Minecraft.m_91087_().getServerPlayer()) {
            deliver(message, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        // Encodes, decodes and runs the handler at once on the calling thread, unlike Forge, which
        // sends over the connection and handles on a network thread.
        Message<M> sent = (Message<M>) messages.stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(sent.index());
        sent.encoder().accept(message, buffer);

        int index = buffer.readByte();
        Message<Object> received = (Message<Object>) messages.stream().filter(m -> m.index() == index).findFirst()
                .orElseThrow(() -> new IllegalStateException("Unknown message index " + index));
        Object decoded = received.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(decoded, () -> context);
        if (!context.getPacketHandled()) {
            Main.show("[network] " + name + " left " + received.type().getSimpleName() + " unhandled");
        }
    }
}
