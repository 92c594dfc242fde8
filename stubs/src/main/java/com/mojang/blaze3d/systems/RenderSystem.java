// Stand-in for Mojang's RenderSystem: whether drawing blends with what is under it.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static boolean blend;

    private RenderSystem() {}

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static boolean isBlending() {
        return blend;
    }
}
