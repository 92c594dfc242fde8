/*
 * Draws the herobrine entity with a zombie-shaped humanoid model baked from ModelLayers.f_171223_,
 * a shadow radius of 0.5 passed to the parent, an added CustomHeadLayer, and one fixed texture.
 */
package com.norvitec.herobrinepower.client;

import com.norvitec.herobrinepower.HerobrineEntity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.resources.ResourceLocation;

public class HerobrineEntityRenderer extends HumanoidMobRenderer<HerobrineEntity, ZombieModel<HerobrineEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("herobrinepower", "textures/entity/herobrine.png");

    public HerobrineEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5f);
        // The head layer is built from this renderer and two lookups from the same context, so
        // items in the head slot are drawn over the model.
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
    }

    /**
     * Every entity gets the same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(HerobrineEntity entity) {
        return TEXTURE;
    }
}
