// Stand-in for Minecraft's Block: one kind of block, known by its id, with its default state.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private static final Map<String, Block> BY_ID = new HashMap<>();
    private final String id;
    private final boolean hasItem;
    private final BlockState defaultState;

    public Block(String id, boolean hasItem) {
        this.id = id;
        this.hasItem = hasItem;
        this.defaultState = createDefaultState();
        // Unlike Minecraft's Block, the constructor records itself, and a later block with the
        // same id replaces it.
        BY_ID.put(id, this);
    }

    protected BlockState createDefaultState() {
        return new BlockState(this, Map.of());
    }

    public static Block byId(String id) {
        return BY_ID.get(id);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public Item m_5456_() {
        return hasItem ? Item.of(id) : Items.AIR;
    }

    @Override
    public String toString() {
        return id;
    }
}
