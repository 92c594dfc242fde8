// Stand-in for Minecraft's HitResult: where a look line ended; a plain HitResult is a miss.
package net.minecraft.world.phys;

public class HitResult {
    protected final Vec3 location;

    public HitResult(Vec3 location) {
        this.location = location;
    }
}
