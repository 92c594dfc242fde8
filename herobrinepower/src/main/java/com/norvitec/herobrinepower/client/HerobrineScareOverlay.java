/*
 * Shows a full-screen scare image for four seconds after trigger() is called. The timer is a
 * static wall-clock deadline that is checked on every GUI render.
 */
package com.norvitec.herobrinepower.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "herobrinepower", value = Dist.CLIENT)
public final class HerobrineScareOverlay {
    private static final ResourceLocation FACE_TEXTURE = new ResourceLocation("herobrinepower", "textures/gui/scare_face.png");
    /**
     * The deadline starts at 0, so the current time is already past it and nothing is drawn before
     * the first trigger.
     */
    private static long hideAtMillis = 0L;

    private HerobrineScareOverlay() {
    }

    public static void trigger() {
        // Each call resets the deadline to 4000 ms from now. Calling again while the image is
        // showing extends it rather than adding a second overlay.
        hideAtMillis = System.currentTimeMillis() + 4000L;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        if (System.currentTimeMillis() >= hideAtMillis) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();
        // The face is a square as large as the shorter screen side. At 1920x1080, size is 1080, x
        // is (1920-1080)/2 = 420 and y is 0.
        int size = Math.min(width, height);
        int x = (width - size) / 2;
        int y = (height - size) / 2;

        // Darken the whole screen, then draw the face as a centred square.
        RenderSystem.enableBlend();
        // The alpha byte 0xB0 (176 of 255) makes the black fill about 69% opaque. Blend must be
        // enabled for that alpha to take effect.
        event.getGuiGraphics().m_280509_(0, 0, width, height, 0xB0000000);
        // The value size is passed for every dimension argument after the texture offsets.
        event.getGuiGraphics().m_280163_(FACE_TEXTURE, x, y, 0.0F, 0.0F, size, size, size, size);
        // Blend is turned off again so that later GUI drawing does not inherit the blended state.
        RenderSystem.disableBlend();
    }
}
