// Stand-in for Minecraft's MutableComponent: literal text with a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private ChatFormatting style;

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Replaces the stored format, unlike Minecraft, which merges it into the existing style.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = formatting;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return style == null ? text : text + " (" + style.name().toLowerCase(java.util.Locale.ROOT) + ")";
    }
}
