// Stand-in for Minecraft's Player: abilities, an inventory list and its tick events.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final List<ItemStack> inventory = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public List<ItemStack> getInventory() {
        return inventory;
    }

    public boolean m_36356_(ItemStack stack) {
        // Always accepts and appends here; Minecraft's player inventory merges into stacks and
        // returns false when full.
        inventory.add(stack);
        Main.show("[item] received " + stack);
        return true;
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        Main.hear(sound);
    }

    @Override
    protected float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
