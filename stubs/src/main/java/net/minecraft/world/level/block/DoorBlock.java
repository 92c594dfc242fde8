// Stand-in for Minecraft's DoorBlock: a block whose state is open or closed.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class DoorBlock extends Block {
    public DoorBlock(String id) {
        super(id, true);
    }

    @Override
    protected BlockState createDefaultState() {
        return new BlockState(this, Map.of(BlockStateProperties.f_61446_, false));
    }
}
