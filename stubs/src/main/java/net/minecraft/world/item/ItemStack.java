// Stand-in for Minecraft's ItemStack: an item, a count, a tag and a name.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;
    private CompoundTag tag;
    private Component hoverName;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /**
     * Keeps the name apart and makes no tag; Minecraft stores it inside the stack's tag.
     */
    public ItemStack m_41714_(Component name) {
        hoverName = name;
        return this;
    }

    @Override
    public String toString() {
        return count + " " + item + (hoverName == null ? "" : " \"" + hoverName.getString() + "\"") + (tag == null ? "" : " " + tag);
    }
}
