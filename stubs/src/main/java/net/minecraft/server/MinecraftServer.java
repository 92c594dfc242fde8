// Stand-in for Minecraft's MinecraftServer: one overworld, the player list, the tick count and queued tasks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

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

    /**
     * One server tick: the world between the tick's start and end events, then the queued tasks, then the
     * count goes up. Like a server with idle time in its tick, it runs every queued task then, whatever
     * tick the task names.
     */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        List<TickTask> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(TickTask::run);
        // Minecraft raises the count before the world ticks; this stub raises it last.
        tickCount++;
    }
}
