// Stand-in for Minecraft's MinecraftServer: one overworld, the player list, the tick count and queued tasks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public ServerLevel overworld() {
        return overworld;
    }

    public int m_129921_() {
        return tickCount;
    }

    public void m_6937_(TickTask task) {
        tasks.add(task);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** One server tick: the world, then the tasks whose tick has come, then the count goes up. */
    public void tickServer() {
        overworld.tick();
        List<TickTask> due = tasks.stream().filter(task -> task.getTick() <= tickCount).toList();
        tasks.removeAll(due);
        due.forEach(TickTask::run);
        tickCount++;
    }
}
