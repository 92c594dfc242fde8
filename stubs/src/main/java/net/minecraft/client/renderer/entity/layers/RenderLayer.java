// Stand-in for Minecraft's RenderLayer: an extra layer drawn over an entity by its renderer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

/**
 * No abstract render method, unlike Minecraft's.
 */
public abstract class RenderLayer<T extends LivingEntity, M> {
    protected final LivingEntityRenderer<T, M> parent;

    protected RenderLayer(LivingEntityRenderer<T, M> parent) {
        this.parent = parent;
    }
}
