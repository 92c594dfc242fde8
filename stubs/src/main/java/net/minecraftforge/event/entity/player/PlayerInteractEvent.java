// Stand-in for Forge's PlayerInteractEvent: a player's clicks on blocks or on the air.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;
    private final Level level;

    protected PlayerInteractEvent(Player player, BlockPos pos, Level level) {
        super(player);
        this.pos = pos;
        this.level = level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public Level getLevel() {
        return level;
    }

    /** Fired for each hand in turn, the main hand first, until one uses the click. */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final InteractionHand hand;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
            super(player, pos, player.m_9236_());
            this.hand = hand;
        }

        public InteractionHand getHand() {
            return hand;
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(Player player, BlockPos pos) {
            super(player, pos, player.m_9236_());
        }
    }

    /** Fired on the client only: the level is the client's. */
    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(Player player, Level clientLevel) {
            super(player, player.m_20183_(), clientLevel);
        }
    }
}
