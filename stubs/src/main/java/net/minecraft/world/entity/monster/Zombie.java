// Stand-in for Minecraft's Zombie: a mob of zombie size with zombie attributes.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_34328_() {
        // Omits the follow range, armour and reinforcement attributes that Minecraft's zombie also
        // sets.
        return new AttributeSupplier.Builder()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.f_22281_, 3.0D)
                .add(Attributes.f_22279_, 0.23D);
    }

    @Override
    protected float getEyeHeight() {
        return 1.74F;
    }
}
