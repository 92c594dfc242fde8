// Stand-in for Minecraft's ParticleTypes: the particles the mod names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123810_ = new ParticleOptions("end_rod");

    private ParticleTypes() {}
}
