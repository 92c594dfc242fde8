/*
 * Lays out fourteen buttons in two columns, each sending its own HerobrineAction to the server
 * through HerobrineNetwork when clicked. m_7856_ places them from f_96543_ and f_96544_, and
 * m_88315_ draws the title above them before the parent draws the widgets.
 */
package com.norvitec.herobrinepower.client;

import com.norvitec.herobrinepower.network.HerobrineAction;
import com.norvitec.herobrinepower.network.HerobrineNetwork;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class UtilityItemScreen extends Screen {
    private static final int BUTTON_WIDTH = 140;
    private static final int BUTTON_HEIGHT = 20;

    public UtilityItemScreen() {
        super(Component.m_237113_("Utility Items"));
    }

    @Override
    protected void m_7856_() {
        // Columns sit 6 pixels either side of the centre. With f_96543_ = 400, left spans 54 to
        // 194 and right starts at 206, leaving a 12-pixel gap.
        int left = this.f_96543_ / 2 - BUTTON_WIDTH - 6;
        int right = this.f_96543_ / 2 + 6;
        // Rows step by 24 (20 tall plus 4 gap) from 66 above the centre, so the seventh row at top
        // + 144 ends 98 below the centre.
        int top = this.f_96544_ / 2 - 66;

        addItemButton(left, top, "Diamond Block", HerobrineAction.GIVE_DIAMOND_BLOCK);
        addItemButton(right, top, "Gold Block", HerobrineAction.GIVE_GOLD_BLOCK);
        addItemButton(left, top + 24, "Emerald Block", HerobrineAction.GIVE_EMERALD_BLOCK);
        addItemButton(right, top + 24, "Iron Block", HerobrineAction.GIVE_IRON_BLOCK);
        addItemButton(left, top + 48, "Netherrack", HerobrineAction.GIVE_NETHERRACK);
        addItemButton(right, top + 48, "Redstone Torch", HerobrineAction.GIVE_REDSTONE_TORCH);
        addItemButton(left, top + 72, "Flint and Steel", HerobrineAction.GIVE_FLINT_AND_STEEL);
        addItemButton(right, top + 72, "TNT", HerobrineAction.GIVE_TNT);
        addItemButton(left, top + 96, "Obsidian", HerobrineAction.GIVE_OBSIDIAN);
        addItemButton(right, top + 96, "Ender Pearl", HerobrineAction.GIVE_ENDER_PEARL);
        addItemButton(left, top + 120, "Steak", HerobrineAction.GIVE_STEAK);
        addItemButton(right, top + 120, "Golden Apple", HerobrineAction.GIVE_GOLDEN_APPLE);
        addItemButton(left, top + 144, "Bread", HerobrineAction.GIVE_BREAD);
        addItemButton(right, top + 144, "Totem", HerobrineAction.GIVE_TOTEM);
    }

    private void addItemButton(int x, int y, String label, HerobrineAction action) {
        // Each handler captures only its own action, so one click sends exactly one action.
        this.m_142416_(Button.m_253074_(Component.m_237113_(label), button ->
                        HerobrineNetwork.sendToServer(action))
                .m_252987_(x, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // The title sits 90 above the vertical middle, which clears the first row at 66 above, and
        // it is drawn before the parent call paints the buttons.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 90, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
