// Stand-in for Minecraft's ItemInHandRenderer: draws held and worn items (nothing is drawn here).
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
