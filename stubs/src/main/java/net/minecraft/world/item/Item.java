// Stand-in for Minecraft's Item: one kind of item, known by its id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<String, Item> BY_ID = new HashMap<>();
    private final String id;

    private Item(String id) {
        this.id = id;
    }

    public static Item of(String id) {
        return BY_ID.computeIfAbsent(id, Item::new);
    }

    @Override
    public String toString() {
        return id;
    }
}
