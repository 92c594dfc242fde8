// Stand-in for Minecraft's Screen: a titled screen with its widgets, sized when it opens.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    /**
     * Only Button widgets can be added in this stub; Minecraft's screens hold any renderable
     * widget.
     */
    private final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    public List<Button> getButtons() {
        return renderables;
    }

    /** Called when the screen opens: sizes it, then lets it add its widgets. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.f_91062_;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : renderables) {
            button.render(graphics);
        }
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }
}
