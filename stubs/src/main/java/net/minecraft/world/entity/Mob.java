// Stand-in for Minecraft's Mob: target, AI switch, persistence and the melee attack.
package net.minecraft.world.entity;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;
    private boolean noAi;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public boolean m_7327_(Entity target) {
        // Deals exactly the attack attribute here, with none of the knockback, enchantment or fire
        // bonus that Minecraft's melee attack adds.
        return target.m_6469_(new DamageSource("mob", this), (float) m_21051_(Attributes.f_22281_).getValue());
    }

    @Override
    protected List<String> describe() {
        List<String> parts = super.describe();
        parts.add("attack " + m_21051_(Attributes.f_22281_).getValue() + ", speed " + m_21051_(Attributes.f_22279_).getValue());
        if (target != null) {
            parts.add("targets " + target.getType());
        }
        if (noAi) {
            parts.add("no AI");
        }
        if (persistenceRequired) {
            parts.add("persistent");
        }
        return parts;
    }
}
