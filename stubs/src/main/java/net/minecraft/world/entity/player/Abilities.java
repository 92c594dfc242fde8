// Stand-in for Minecraft's Abilities: what a player may do.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
    private float flyingSpeed = 0.05F;

    public void m_35943_(float speed) {
        flyingSpeed = speed;
    }

    public float getFlyingSpeed() {
        return flyingSpeed;
    }

    @Override
    public String toString() {
        return "flying " + f_35935_ + ", may fly " + f_35936_ + ", instabuild " + f_35937_ + ", flying speed " + flyingSpeed;
    }
}
