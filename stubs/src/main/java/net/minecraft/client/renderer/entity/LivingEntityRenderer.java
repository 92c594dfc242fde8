// Stand-in for Minecraft's LivingEntityRenderer: a model, a shadow and render layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    protected final M model;
    protected final float shadowRadius;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * The context argument is ignored here, unlike Minecraft, which passes it to EntityRenderer.
     */
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " with " + model + ", shadow " + shadowRadius + ", layers "
                + layers.stream().map(layer -> layer.getClass().getSimpleName()).toList();
    }
}
