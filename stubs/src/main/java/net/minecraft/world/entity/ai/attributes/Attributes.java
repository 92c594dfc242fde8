// Stand-in for Minecraft's Attributes: the attributes the mod and the stand-in use.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("generic.max_health");
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage");
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed");

    private Attributes() {}
}
