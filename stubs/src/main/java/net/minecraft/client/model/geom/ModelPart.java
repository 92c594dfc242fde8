// Stand-in for Minecraft's ModelPart: a baked model, known by its layer.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
