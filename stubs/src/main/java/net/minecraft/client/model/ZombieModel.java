// Stand-in for Minecraft's ZombieModel: the zombie's model over its baked part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieModel<T extends Zombie> {
    private final ModelPart root;

    public ZombieModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public String toString() {
        return "ZombieModel(" + root.layer() + ")";
    }
}
