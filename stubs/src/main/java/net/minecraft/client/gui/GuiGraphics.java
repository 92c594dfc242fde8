// Stand-in for Minecraft's GuiGraphics: prints what it is asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        Main.show(String.format("[draw] text \"%s\" centred at %d,%d colour #%06X", text.getString(), x, y, color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        Main.show(String.format("[draw] text \"%s\" at %d,%d colour #%06X", text, x, y, color));
        // Every character counts as 6 pixels here; Minecraft's font measures each glyph's own
        // width.
        return x + text.length() * 6;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        Main.show(String.format("[draw] fill %d,%d to %d,%d colour #%08X%s", x1, y1, x2, y2, argb, RenderSystem.isBlending() ? " blended" : ""));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Main.show(String.format("[draw] texture %s at %d,%d size %dx%d%s", texture, x, y, width, height, Main.checkResource(texture.namespace(), texture.path())));
    }
}
