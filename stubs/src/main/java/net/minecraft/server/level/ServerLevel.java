// Stand-in for Minecraft's ServerLevel: the server's world with its weather, time and tick.
package net.minecraft.server.level;

import net.minecraft.client.main.Main;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private int weatherTime;
    private boolean raining;
    private boolean thundering;
    /**
     * Starts at 1000 here; Minecraft's level reads its day time from the saved world data.
     */
    private long dayTime = 1000L;

    public ServerLevel(MinecraftServer server) {
        super(OVERWORLD, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.weatherTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
        Main.show("[weather] " + getWeather() + " for " + weatherTime + " ticks");
    }

    public String getWeather() {
        return thundering ? "thunderstorm" : raining ? "rain" : "clear";
    }

    public void m_8615_(long time) {
        dayTime = time;
        Main.show("[time] " + time);
    }

    public long getDayTime() {
        return dayTime;
    }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Main.show("[particles] " + count + " " + particle + " at " + x + " " + y + " " + z);
        return count;
    }

    /** One tick of the world: the players' ticks, then the other entities'. */
    public void tick() {
        // A tick here only advances time, counts down the weather and ticks entities, players
        // first; Minecraft's level tick does much more.
        dayTime++;
        if (weatherTime > 0 && --weatherTime == 0) {
            raining = false;
            thundering = false;
            Main.show("[weather] clear");
        }
        for (Entity entity : getEntities()) {
            if (entity instanceof Player) {
                entity.tick();
            }
        }
        for (Entity entity : getEntities()) {
            if (!(entity instanceof Player) && !entity.m_213877_()) {
                entity.tick();
            }
        }
    }
}
