// Stand-in for Minecraft's PathNavigation: the path a mob follows, if any.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private Vec3 destination;

    public void moveTo(Vec3 destination) {
        this.destination = destination;
    }

    public void m_26573_() {
        destination = null;
    }
}
