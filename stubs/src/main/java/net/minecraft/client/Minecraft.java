// Stand-in for Minecraft's Minecraft: the client with its window, font, open screen and integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final Window window = new Window(427, 240);
    private MinecraftServer singleplayerServer;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen == null) {
            Main.show("[screen] closed");
            return;
        }
        screen.init(this, window.m_85445_(), window.m_85446_());
        Main.show("[screen] " + screen.getTitle().getString());
        // This stub draws the new screen once, right after opening it; Minecraft draws the open
        // screen every frame.
        screen.m_88315_(new GuiGraphics(), 0, 0, 0.0F);
    }

    public void setSingleplayerServer(MinecraftServer server) {
        singleplayerServer = server;
    }

    /** The client's own player, as the integrated server knows it. */
    public ServerPlayer getServerPlayer() {
        return singleplayerServer.m_6846_().getPlayers().get(0);
    }
}
