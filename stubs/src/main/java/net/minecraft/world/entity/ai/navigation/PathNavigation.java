// Stand-in for Minecraft's PathNavigation: how a mob finds its way.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {
        // The stand-in's mobs do not walk: there is never a path to drop.
    }
}
