// Stand-in for Minecraft's ChatFormatting: the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_GRAY, GRAY, RED, YELLOW, WHITE
}
