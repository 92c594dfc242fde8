// Stand-in for Minecraft's LightningBolt: a strike that lasts two ticks.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (f_19797_ >= 2) {
            m_146870_();
        }
    }
}
