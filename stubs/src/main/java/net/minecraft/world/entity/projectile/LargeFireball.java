// Stand-in for Minecraft's LargeFireball: flies along its direction and explodes on the first block it meets.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Entity {
    private final LivingEntity owner;
    private final Vec3 direction;
    private final int explosionPower;

    public LargeFireball(Level level, LivingEntity owner, double dx, double dy, double dz, int explosionPower) {
        super(EntityType.FIREBALL, level);
        this.owner = owner;
        this.direction = new Vec3(dx, dy, dz).m_82541_();
        this.explosionPower = explosionPower;
    }

    @Override
    protected List<String> describe() {
        List<String> parts = super.describe();
        parts.add("owner " + owner.getType());
        return parts;
    }

    @Override
    public void tick() {
        super.tick();
        // Moves one block per tick in ten 0.1 steps and only hits blocks; Minecraft's fireball
        // accelerates and also explodes on hitting entities.
        for (int step = 0; step < 10 && !m_213877_(); step++) {
            m_146884_(m_20182_().m_82549_(direction.m_82490_(0.1D)));
            BlockPos pos = m_20183_();
            if (!m_9236_().m_8055_(pos).m_60795_()) {
                // The blast reaches one block further than the power.
                new Explosion(m_9236_(), this, pos, explosionPower + 1).explode();
                m_146870_();
            } else if (pos.y() < -64 || pos.y() > 320) {
                m_146870_();
            }
        }
    }
}
