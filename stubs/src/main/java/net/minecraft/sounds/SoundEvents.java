// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12626_ = new SoundEvent(new ResourceLocation("minecraft", "block.wooden_door.close"));
    public static final SoundEvent f_12627_ = new SoundEvent(new ResourceLocation("minecraft", "block.wooden_door.open"));

    private SoundEvents() {}
}
