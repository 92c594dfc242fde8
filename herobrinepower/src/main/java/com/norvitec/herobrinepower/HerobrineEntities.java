/*
 * Declares a deferred register of entity types under the herobrinepower namespace and adds one
 * entry, herobrine, built for HerobrineEntity in the MONSTER category.
 */
package com.norvitec.herobrinepower;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class HerobrineEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "herobrinepower");

    /**
     * The lambda is a supplier that runs only when the register performs registration, so
     * HEROBRINE.get() is valid only afterwards, as in the attribute and renderer events. The
     * string passed to m_20712_ is the ResourceLocation text "herobrinepower:herobrine".
     */
    public static final RegistryObject<EntityType<HerobrineEntity>> HEROBRINE = ENTITY_TYPES.register(
            "herobrine",
            () -> EntityType.Builder.<HerobrineEntity>m_20704_(HerobrineEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation("herobrinepower", "herobrine").toString())
    );

    private HerobrineEntities() {
    }
}
