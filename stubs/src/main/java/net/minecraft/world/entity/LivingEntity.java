// Stand-in for Minecraft's LivingEntity: health, effects, equipment and attributes.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.main.Main;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = (float) attributes.get(Attributes.MAX_HEALTH).getValue();
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // This stub replaces any effect of the same kind and always returns true; Minecraft merges
        // it with the existing effect and can refuse it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || health <= 0.0F || isInvulnerable()) {
            return false;
        }
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // Damage comes straight off health here, with no armour, resistance or hurt cooldown, and
        // health may fall below zero; Minecraft applies those first and clamps health at zero.
        health -= event.getAmount();
        Main.show("[hurt] " + getType() + " took " + event.getAmount() + " " + source + " damage, health " + health);
        if (health <= 0.0F) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        health = 0.0F;
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        Main.show("[died] " + getType() + ", " + source);
        m_146870_();
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(MobEffectInstance::tickDown);
    }

    @Override
    protected List<String> describe() {
        List<String> parts = super.describe();
        parts.add("health " + health);
        equipment.forEach((slot, stack) -> {
            if (!stack.m_41619_()) {
                parts.add(slot.name().toLowerCase(java.util.Locale.ROOT) + ": " + stack);
            }
        });
        if (!effects.isEmpty()) {
            parts.add("effects " + effects.values());
        }
        return parts;
    }
}
