/*
 * Draws two countdown lines in the top-left corner of the HUD after the GUI overlays render. The
 * values come from setSecondsRemaining and are held in static fields.
 */
package com.norvitec.herobrinepower.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "herobrinepower", value = Dist.CLIENT)
public final class HerobrineHudOverlay {
    /**
     * Both fields start at -1, so nothing is drawn until a caller supplies non-negative values.
     */
    private static int watchSecondsRemaining = -1;
    private static int scareSecondsRemaining = -1;

    private HerobrineHudOverlay() {
    }

    /**
     * Both values are replaced together. Passing -1 for either one hides both lines.
     */
    public static void setSecondsRemaining(int watchSeconds, int scareSeconds) {
        watchSecondsRemaining = watchSeconds;
        scareSecondsRemaining = scareSeconds;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // Negative values mean the countdowns are not active.
        if (watchSecondsRemaining < 0 || scareSecondsRemaining < 0) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // The first line uses the watch value at (8, 4). The second uses the scare value 10 pixels
        // lower, at (8, 14). Both are drawn in white.
        event.getGuiGraphics().m_280056_(
                minecraft.f_91062_,
                "1m: " + watchSecondsRemaining + "s",
                8,
                4,
                0xFFFFFF,
                true
        );
        event.getGuiGraphics().m_280056_(
                minecraft.f_91062_,
                "4m: " + scareSecondsRemaining + "s",
                8,
                14,
                0xFFFFFF,
                true
        );
    }
}
