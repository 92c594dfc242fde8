/*
 * A Zombie subclass that adds one behaviour: when m_7327_ targets a player, HerobrinePowerMod
 * applies its scare effects first.
 */
package com.norvitec.herobrinepower;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HerobrineEntity extends Zombie {
    public HerobrineEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_7327_(Entity target) {
        if (target instanceof Player player) {
            HerobrinePowerMod.applyScareEffects(this, player);
        }
        // The effects run whether or not the Zombie call then succeeds, and the Zombie result is
        // returned unchanged.
        return super.m_7327_(target);
    }
}
