/*
 * Gives the herobrine entity type its attributes when the mod bus fires
 * EntityAttributeCreationEvent, reusing the Zombie attribute chain m_34328_().m_22265_().
 * HEROBRINE.get() is read inside the event because the deferred entry has a value only after
 * registration.
 */
package com.norvitec.herobrinepower;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "herobrinepower", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class HerobrineCommonEvents {
    private HerobrineCommonEvents() {
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(HerobrineEntities.HEROBRINE.get(), Zombie.m_34328_().m_22265_());
    }
}
