// Stand-in for Minecraft's Font: the game's text font (the stand-in prints text instead of drawing glyphs).
package net.minecraft.client.gui;

public class Font {
}
