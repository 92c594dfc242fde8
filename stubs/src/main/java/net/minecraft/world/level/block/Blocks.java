// Stand-in for Minecraft's Blocks: the blocks the mod and the launcher name.
package net.minecraft.world.level.block;

public final class Blocks {
    /**
     * Only the blocks listed here exist in this stub, unlike Minecraft's Blocks, which holds every
     * vanilla block.
     */
    public static final Block f_50016_ = new Block("air", false);
    public static final Block STONE = new Block("stone", true);
    public static final Block f_49990_ = new Block("water", false);
    public static final Block f_49999_ = new Block("oak_log", true);
    public static final Block f_50000_ = new Block("spruce_log", true);
    public static final Block f_50001_ = new Block("birch_log", true);
    public static final Block f_50002_ = new Block("jungle_log", true);
    public static final Block f_50003_ = new Block("acacia_log", true);
    public static final Block f_50004_ = new Block("dark_oak_log", true);
    public static final Block f_50062_ = new Block("sandstone", true);
    public static final Block f_50074_ = new Block("gold_block", true);
    public static final Block f_50079_ = new Block("mossy_cobblestone", true);
    public static final Block f_50081_ = new Block("torch", true);
    public static final Block f_50082_ = new Block("wall_torch", false);
    public static final Block f_50083_ = new Block("fire", false);
    public static final Block f_50134_ = new Block("netherrack", true);
    public static final Block f_50135_ = new Block("soul_sand", true);
    public static final Block f_50174_ = new Block("redstone_torch", true);
    public static final Block f_50652_ = new Block("cobblestone", true);
    public static final Block OAK_DOOR = new DoorBlock("oak_door");

    private Blocks() {}
}
