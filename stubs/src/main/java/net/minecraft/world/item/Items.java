// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft.world.item;

/**
 * Each item here is a bare id, without the properties such as stack size that Minecraft's items
 * carry.
 */
public final class Items {
    public static final Item AIR = Item.of("air");
    public static final Item f_41959_ = Item.of("diamond_block");
    public static final Item f_41912_ = Item.of("gold_block");
    public static final Item f_42110_ = Item.of("emerald_block");
    public static final Item f_41913_ = Item.of("iron_block");
    public static final Item f_42048_ = Item.of("netherrack");
    public static final Item f_41978_ = Item.of("redstone_torch");
    public static final Item f_42409_ = Item.of("flint_and_steel");
    public static final Item f_41996_ = Item.of("tnt");
    public static final Item f_41999_ = Item.of("obsidian");
    public static final Item f_42584_ = Item.of("ender_pearl");
    public static final Item f_42580_ = Item.of("cooked_beef");
    public static final Item f_42436_ = Item.of("golden_apple");
    public static final Item f_42406_ = Item.of("bread");
    public static final Item f_42747_ = Item.of("totem_of_undying");
    public static final Item f_42047_ = Item.of("carved_pumpkin");

    private Items() {}
}
