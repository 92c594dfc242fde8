// Stand-in for Minecraft's ServerPlayer: the player on the server, who reads chat and the action bar.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final String name;

    public ServerPlayer(ServerLevel level, String name, UUID uuid) {
        super(level);
        this.name = name;
        setUUID(uuid);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void m_6885_() {
        // The abilities travel to the client with the player; the integrated client shares them.
    }

    public void m_213846_(Component message) {
        m_240418_(message, false);
    }

    public void m_240418_(Component message, boolean overlay) {
        // Prints the line instead of sending it to a client.
        Main.show((overlay ? "[action bar] " : "[chat] ") + message);
    }

    @Override
    protected List<String> describe() {
        List<String> parts = super.describe();
        parts.set(0, name + " at " + m_20182_());
        parts.add("mode " + f_8941_.m_9290_() + ", " + m_150110_());
        parts.add("inventory " + getInventory());
        return parts;
    }
}
