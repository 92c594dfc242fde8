/*
 * Registers the scare and sighting sound events under the herobrinepower namespace through a
 * deferred register. Each supplier lambda builds its sound only when the register creates the
 * entry.
 */
package com.norvitec.herobrinepower;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class HerobrineSounds {
    /**
     * Entries resolve only once this register is registered on the mod event bus. Each registry
     * name matches the path given to its ResourceLocation, so the key and the sound id are the
     * same string.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "herobrinepower");

    public static final RegistryObject<SoundEvent> SCARE = SOUND_EVENTS.register(
            "scare", () -> SoundEvent.m_262824_(new ResourceLocation("herobrinepower", "scare")));
    public static final RegistryObject<SoundEvent> SIGHTING = SOUND_EVENTS.register(
            "sighting", () -> SoundEvent.m_262824_(new ResourceLocation("herobrinepower", "sighting")));

    private HerobrineSounds() {}
}
