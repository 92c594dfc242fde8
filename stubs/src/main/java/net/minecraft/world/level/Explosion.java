// Stand-in for Minecraft's Explosion: the blocks within its radius are blown to air unless a listener spares them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final BlockPos center;
    private final int radius;

    public Explosion(Level level, Entity source, BlockPos center, int radius) {
        this.level = level;
        this.source = source;
        this.center = center;
        this.radius = radius;
    }

    public Entity m_253049_() {
        return source;
    }

    public void explode() {
        List<BlockPos> affected = new ArrayList<>();
        // Takes every non-air block in the full cube, unlike Minecraft, which casts rays from the
        // centre that blast resistance weakens.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius))) {
            if (!level.m_8055_(pos).m_60795_()) {
                affected.add(pos);
            }
        }
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, affected));
        Main.show("[explosion] at " + center + ", " + affected.size() + " blocks destroyed");
        for (BlockPos pos : affected) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
