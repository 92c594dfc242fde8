/*
 * Gives chosen players a Herobrine mode with extra powers and runs a haunting in each dimension
 * where a block ritual has been completed, using static in-memory state shared by Forge event
 * handlers. Player ticks drive most of it: per-player counters advance in awakened dimensions and,
 * at their thresholds, spawn watcher entities, scares and world changes. handleAction maps each
 * HerobrineAction value to a power, and onRightClickEmpty sends one such value to the server
 * through HerobrineNetwork. Clicks on blocks test for the ritual. Timed cleanup is queued as
 * TickTask entries in DELAYED_TASKS and run by onServerTick, which is how watchers and clones
 * disappear and the watch counter restarts.
 */
package com.norvitec.herobrinepower;

import com.norvitec.herobrinepower.network.HerobrineAction;
import com.norvitec.herobrinepower.network.HerobrineNetwork;
import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(HerobrinePowerMod.MOD_ID)
public class HerobrinePowerMod {
    public static final String MOD_ID = "herobrinepower";

    /**
     * Ids of players in Herobrine mode. isHerobrine reads it, toggleHerobrineMode adds and removes
     * entries, and onPlayerClone copies an entry to the respawned entity's id.
     */
    private static final Set<UUID> HEROBRINE_PLAYERS = new HashSet<>();
    /**
     * Apparition ids that may still scare. An entry is removed the first time its entity scares a
     * player or when it dies, so each apparition scares at most once.
     */
    private static final Set<UUID> APPARITIONS = new HashSet<>();
    /**
     * Ids used as the filter in the entity searches of makeWatchersLookAt, maybeMoveWatcherCloser
     * and spawnWatcherEyeParticles. Entries leave on death or when the watcher's delayed removal
     * runs.
     */
    private static final Set<UUID> WATCHERS = new HashSet<>();
    /**
     * Clone ids, added when a clone spawns and removed by that clone's delayed task.
     */
    private static final Set<UUID> CLONES = new HashSet<>();
    /**
     * Server tick count at which each watcher spawned, cleared together with its WATCHERS entry.
     */
    private static final Map<UUID, Integer> WATCHER_SPAWN_TICKS = new HashMap<>();
    /**
     * Dimensions where the ritual has been completed. The watch, scare, world-event and door
     * routines do nothing elsewhere, and this private set is only ever added to.
     */
    private static final Set<ResourceKey<Level>> AWAKENED_LEVELS = new HashSet<>();
    /**
     * Dimensions that have already had the join broadcast, so the broadcast goes out once per
     * dimension.
     */
    private static final Set<ResourceKey<Level>> ANNOUNCED_LEVELS = new HashSet<>();
    /**
     * Per-player scare counter, one step per f_19797_ multiple of 20; it triggers at 240 and
     * restarts at 0.
     */
    private static final Map<UUID, Integer> SCARE_TIMERS = new HashMap<>();
    /**
     * Per-player watch counter; reaching 60 spawns a watcher, and it is set back to 0 when that
     * player's watcher is removed.
     */
    private static final Map<UUID, Integer> WATCH_TIMERS = new HashMap<>();
    /**
     * Per-player counter for random world events; it triggers at 45 and is set to 0 by a completed
     * ritual.
     */
    private static final Map<UUID, Integer> WORLD_EVENT_TIMERS = new HashMap<>();
    /**
     * Players who currently have a timer-spawned watcher out; it blocks a second timed spawn until
     * the watcher's removal task clears the entry.
     */
    private static final Set<UUID> ACTIVE_WATCHERS = new HashSet<>();
    /**
     * Pending tasks, each due at a server tick count; onServerTick runs and drops them. Like the
     * other static state here, they are held only in memory and nothing in this class saves them.
     */
    private static final List<TickTask> DELAYED_TASKS = new ArrayList<>();
    /**
     * Watcher lifetime in server ticks: 700 ticks is 35 seconds at the usual 20 ticks per second.
     */
    private static final int WATCHER_DURATION_TICKS = 700;

    public HerobrinePowerMod() {
        HerobrineEntities.ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        HerobrineSounds.SOUND_EVENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
        HerobrineNetwork.register();
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Membership check by entity id. Because onPlayerClone copies the id, the mode survives death
     * and respawn.
     */
    public static boolean isHerobrine(ServerPlayer player) {
        return HEROBRINE_PLAYERS.contains(player.m_20148_());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Registers /herobrine, whose requirement passes for m_6761_(0); it toggles the mode for
        // the command's player, and toggleHerobrineMode's 1 is the command result.
        dispatcher.register(Commands.m_82127_("herobrine")
                .requires(source -> source.m_6761_(0))
                .executes(context -> toggleHerobrineMode(context.getSource().m_81375_())));
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Acts only in the END phase, so each server tick drains the queue once rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        int tick = event.getServer().m_129921_();
        // Due tasks go into a separate list, are removed, and only then run, so a task that queues
        // another TickTask appends to DELAYED_TASKS without changing the list being run. For
        // example, at tick 1000 a task due at 1000 runs, while one due at 1001 waits for the next
        // tick.
        List<TickTask> due = DELAYED_TASKS.stream().filter(task -> task.m_136254_() <= tick).toList();
        DELAYED_TASKS.removeAll(due);
        due.forEach(TickTask::run);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Skips the START phase and levels whose f_46443_ flag is set; the cast below then limits
        // everything to ServerPlayer instances.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }

        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        if (isHerobrine(player)) {
            // Called every tick while the mode is on, so the 220-tick effects are refreshed long
            // before they would expire, and the scare effects are cleared again.
            applyHerobrinePowers(player);
            // HUD countdowns are the counts left to the watch threshold (60) and the scare
            // threshold (240), clamped at zero. A watch counter of 45 sends 15; a counter of 61
            // while a watcher is out sends 0.
            int watchSeconds = Math.max(0, 60 - WATCH_TIMERS.getOrDefault(player.m_20148_(), 0));
            int scareSeconds = Math.max(0, 240 - SCARE_TIMERS.getOrDefault(player.m_20148_(), 0));
            HerobrineNetwork.sendTimer(player, watchSeconds, scareSeconds);
        }

        // These run for every server player, Herobrine or not. Most have their own gates inside
        // (awakened dimension, tick spacing, random chance), but makeWatchersLookAt runs every
        // tick.
        maybeSummonWatcherOrScare(player);
        maybeTriggerWorldEvent(player);
        makeWatchersLookAt(player);
        maybeMoveWatcherCloser(player);
        maybeOpenNearbyDoor(player);
    }

    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !isHerobrine(player)) {
            return;
        }

        // Replaces the break speed only for Herobrine players, so their blocks break almost at
        // once; other players keep the speed set before this handler.
        event.setNewSpeed(1000.0f);
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player) || !isHerobrine(player)) {
            return;
        }

        BlockState state = event.getState();
        // Gives the player one stack of the broken block's item form on top of the normal break.
        // The give is skipped when m_41619_ is true for the built stack.
        ItemStack blockItem = new ItemStack(state.m_60734_().m_5456_());
        if (!blockItem.m_41619_()) {
            player.m_36356_(blockItem);
        }
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Right-click events fire for each hand; keeping only MAIN_HAND runs lightning and the
        // ritual check once per click.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        // Herobrine players strike lightning at the clicked block and also test the ritual. The
        // return keeps the second branch from testing the ritual again.
        if (event.getEntity() instanceof ServerPlayer player && isHerobrine(player)) {
            summonLightning(player, event.getPos());
            tryAwakenHerobrine(player, event.getPos());
            return;
        }

        // Any other server player can complete the ritual too.
        if (event.getEntity() instanceof ServerPlayer ritualPlayer) {
            tryAwakenHerobrine(ritualPlayer, event.getPos());
        }
    }

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Left clicks test the ritual as well, with no hand filter.
        tryAwakenHerobrine(player, event.getPos());
    }

    @SubscribeEvent
    public void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        // Returns unless the level's m_5776_ check passes, then asks the server for LIGHTNING.
        // handleAction routes that value to summonLookedAtLightning, which ignores players who are
        // not in the mode.
        if (!event.getLevel().m_5776_()) {
            return;
        }

        HerobrineNetwork.sendToServer(HerobrineAction.LIGHTNING);
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // Only death respawns are handled. The new entity's id joins the set when the old one was
        // in it, and the old id is left in place.
        if (!event.isWasDeath()) {
            return;
        }

        UUID oldId = event.getOriginal().m_20148_();
        if (HEROBRINE_PLAYERS.contains(oldId)) {
            HEROBRINE_PLAYERS.add(event.getEntity().m_20148_());
        }
    }

    @SubscribeEvent
    public void onLivingDamage(LivingDamageEvent event) {
        // Acts only when the damage source's m_7639_ entity is a HerobrineEntity still listed in
        // APPARITIONS.
        if (!(event.getSource().m_7639_() instanceof HerobrineEntity zombie) || !APPARITIONS.contains(zombie.m_20148_())) {
            return;
        }

        if (event.getEntity() instanceof ServerPlayer victim) {
            // A player victim takes exactly 1.0 damage. applyScareEffects then discards the
            // apparition and drops its id, so later hits from it no longer match.
            event.setAmount(1.0f);
            applyScareEffects(zombie, victim);
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Dropping ids of entities that die keeps both sets from matching dead entities; remove
        // does nothing for ids that are not present.
        APPARITIONS.remove(event.getEntity().m_20148_());
        WATCHERS.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Clears the block list for every LargeFireball explosion, not only those from
        // shootFireball, so no blocks are destroyed; the entity list is left unchanged.
        if (event.getExplosion().m_253049_() instanceof LargeFireball) {
            event.getAffectedBlocks().clear();
        }
    }

    public static void handleAction(ServerPlayer player, HerobrineAction action) {
        // Most targets check isHerobrine themselves and either do nothing or send a notice when
        // the mode is off. TOGGLE needs no check, and the WATCHER case spawns without one.
        switch (action) {
            case TOGGLE -> toggleHerobrineMode(player);
            case LIGHTNING -> summonLookedAtLightning(player);
            case TELEPORT -> teleportForward(player);
            case SUMMON -> summonInvisibleMobs(player);
            case INVISIBILITY -> toggleInvisibility(player);
            case APPARITION -> summonApparition(player);
            case FIREBALL -> shootFireball(player);
            case WATCHER -> {
                // A watcher spawned here is not added to ACTIVE_WATCHERS, yet its removal task
                // still resets this player's WATCH_TIMERS entry to 0.
                Vec3 spawnPos = findVisibleWatcherSpawn(player);
                summonWatcherAt(player.m_284548_(), player, spawnPos);
                player.m_213846_(Component.m_237113_("Figyelo Herobrine idezve.").m_130940_(ChatFormatting.GRAY));
            }
            // Each GIVE_ case goes through giveItem, which gives nothing outside the mode. Counts
            // are 64, except 1 for GIVE_FLINT_AND_STEEL and GIVE_TOTEM and 16 for GIVE_ENDER_PEARL
            // and GIVE_GOLDEN_APPLE.
            case GIVE_DIAMOND_BLOCK -> giveItem(player, new ItemStack(Items.f_41959_, 64));
            case GIVE_GOLD_BLOCK -> giveItem(player, new ItemStack(Items.f_41912_, 64));
            case GIVE_EMERALD_BLOCK -> giveItem(player, new ItemStack(Items.f_42110_, 64));
            case GIVE_IRON_BLOCK -> giveItem(player, new ItemStack(Items.f_41913_, 64));
            case GIVE_NETHERRACK -> giveItem(player, new ItemStack(Items.f_42048_, 64));
            case GIVE_REDSTONE_TORCH -> giveItem(player, new ItemStack(Items.f_41978_, 64));
            case GIVE_FLINT_AND_STEEL -> giveItem(player, new ItemStack(Items.f_42409_, 1));
            case GIVE_TNT -> giveItem(player, new ItemStack(Items.f_41996_, 64));
            case GIVE_OBSIDIAN -> giveItem(player, new ItemStack(Items.f_41999_, 64));
            case GIVE_ENDER_PEARL -> giveItem(player, new ItemStack(Items.f_42584_, 16));
            case GIVE_STEAK -> giveItem(player, new ItemStack(Items.f_42580_, 64));
            case GIVE_GOLDEN_APPLE -> giveItem(player, new ItemStack(Items.f_42436_, 16));
            case GIVE_BREAD -> giveItem(player, new ItemStack(Items.f_42406_, 64));
            case GIVE_TOTEM -> giveItem(player, new ItemStack(Items.f_42747_, 1));
            default -> {
            }
        }
    }

    private static int toggleHerobrineMode(ServerPlayer player) {
        // Turning the mode off strips abilities and effects and sends -1, -1 to clear the client's
        // timer. Turning it on applies the powers at once, and the first timer values are sent on
        // the next player tick.
        if (isHerobrine(player)) {
            HEROBRINE_PLAYERS.remove(player.m_20148_());
            removeHerobrinePowers(player);
            HerobrineNetwork.sendTimer(player, -1, -1);
            player.m_213846_(Component.m_237113_("Mode: OFF").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            HEROBRINE_PLAYERS.add(player.m_20148_());
            applyHerobrinePowers(player);
            player.m_213846_(Component.m_237113_("Mode: ON").m_130940_(ChatFormatting.RED));
        }
        return 1;
    }

    private static void applyHerobrinePowers(ServerPlayer player) {
        // Grants flight with a fly speed of 0.08, and m_6885_ pushes the changed abilities. The
        // four effects last 220 ticks with particles hidden. The removals afterwards cover
        // f_19614_ and every effect the scare routines add.
        Abilities abilities = player.m_150110_();
        abilities.f_35936_ = true;
        abilities.m_35943_(0.08f);
        abilities.f_35937_ = true;
        player.m_6885_();

        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 220, 4, true, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 4, true, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, true, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, true, false, true));
        player.m_21195_(MobEffects.f_19614_);
        player.m_21195_(MobEffects.f_19597_);
        player.m_21195_(MobEffects.f_19610_);
        player.m_21195_(MobEffects.f_19604_);
    }

    private static void removeHerobrinePowers(ServerPlayer player) {
        // Ability flags are reset only in SURVIVAL and ADVENTURE, so players in other game modes
        // keep the flight those modes give. Fly speed goes back to 0.05.
        if (player.f_8941_.m_9290_() == GameType.SURVIVAL || player.f_8941_.m_9290_() == GameType.ADVENTURE) {
            Abilities abilities = player.m_150110_();
            abilities.f_35935_ = false;
            abilities.f_35936_ = false;
            abilities.m_35943_(0.05f);
            abilities.f_35937_ = false;
            player.m_6885_();
        }

        // All eight effects are removed whatever their source, including ones applied by other
        // means.
        player.m_21195_(MobEffects.f_19600_);
        player.m_21195_(MobEffects.f_19606_);
        player.m_21195_(MobEffects.f_19607_);
        player.m_21195_(MobEffects.f_19611_);
        player.m_21195_(MobEffects.f_19614_);
        player.m_21195_(MobEffects.f_19597_);
        player.m_21195_(MobEffects.f_19610_);
        player.m_21195_(MobEffects.f_19604_);
    }

    private static void summonLightning(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.m_284548_();
        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
        // m_20615_ may return null, in which case nothing spawns; otherwise the bolt is moved to
        // the block's m_82539_ point before it joins the level.
        if (lightning != null) {
            lightning.m_20219_(Vec3.m_82539_(pos));
            level.m_7967_(lightning);
        }
    }

    private static void summonLookedAtLightning(ServerPlayer player) {
        if (!isHerobrine(player)) {
            return;
        }

        // A 48-block pick; a block hit strikes that block, and any other result strikes the block
        // 16 blocks along the look vector from the player's position.
        HitResult hitResult = player.m_19907_(48.0D, 0.0f, false);
        BlockPos pos = hitResult instanceof BlockHitResult blockHitResult
                ? blockHitResult.m_82425_()
                : BlockPos.m_274446_(player.m_20182_().m_82549_(player.m_20154_().m_82490_(16.0D)));
        summonLightning(player, pos);
    }

    private static void teleportForward(ServerPlayer player) {
        if (!isHerobrine(player)) {
            player.m_213846_(Component.m_237113_("Kapcsold be elobb a Herobrine modot.").m_130940_(ChatFormatting.GRAY));
            return;
        }

        HitResult hitResult = player.m_19907_(48.0D, 0.0f, false);
        Vec3 target;
        if (hitResult instanceof BlockHitResult blockHitResult) {
            // On a block hit, the target is the hit block's m_7494_ neighbour. Otherwise it is 16
            // blocks straight along the look vector, which may be mid-air.
            BlockPos stopPos = blockHitResult.m_82425_().m_7494_();
            target = Vec3.m_82539_(stopPos);
        } else {
            target = player.m_20182_().m_82549_(player.m_20154_().m_82490_(16.0D));
        }

        player.m_6021_(target.f_82479_, target.f_82480_, target.f_82481_);
    }

    private static void summonInvisibleMobs(ServerPlayer player) {
        if (!isHerobrine(player)) {
            player.m_213846_(Component.m_237113_("Kapcsold be elobb a Herobrine modot.").m_130940_(ChatFormatting.GRAY));
            return;
        }

        ServerLevel level = player.m_284548_();
        // Places three mobs on a circle of radius 10 at 0°, 120° and 240°. For i = 1 the offset is
        // cos 120° × 10 = −5 on x and sin 120° × 10 ≈ 8.66 on z. A null from m_20615_ skips that
        // slot, while the message still reports three.
        for (int i = 0; i < 3; i++) {
            HerobrineEntity zombie = HerobrineEntities.HEROBRINE.get().m_20615_(level);
            if (zombie == null) {
                continue;
            }

            double angle = Math.toRadians(120.0D * i);
            double x = player.m_20185_() + Math.cos(angle) * 10.0D;
            double z = player.m_20189_() + Math.sin(angle) * 10.0D;
            zombie.m_7678_(x, player.m_20186_(), z, player.m_146908_(), 0.0f);
            // Each mob targets the summoner, wears the head from createHerobrineHead with the
            // other slots emptied, and gets two 1200-tick effects (amplifiers 0 and 1) with
            // particles and icons hidden.
            zombie.m_6842_(true);
            zombie.m_146915_(true);
            zombie.m_6710_(player);
            zombie.m_8061_(EquipmentSlot.HEAD, createHerobrineHead());
            zombie.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            zombie.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
            zombie.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
            zombie.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            zombie.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
            zombie.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 1200, 0, true, false, false));
            zombie.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200, 1, true, false, false));
            level.m_7967_(zombie);
        }

        player.m_213846_(Component.m_237113_("3 lathatatlan mob idezve.").m_130940_(ChatFormatting.GRAY));
    }

    private static void toggleInvisibility(ServerPlayer player) {
        if (!isHerobrine(player)) {
            player.m_213846_(Component.m_237113_("Kapcsold be elobb a Herobrine modot.").m_130940_(ChatFormatting.GRAY));
            return;
        }

        // Toggles on whether f_19609_ is present. The ON case lasts 72000 ticks, one hour at 20
        // per second, so it also ends by itself.
        if (player.m_21023_(MobEffects.f_19609_)) {
            player.m_21195_(MobEffects.f_19609_);
            player.m_213846_(Component.m_237113_("Lathatatlansag: OFF").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 72000, 0, true, false, true));
            player.m_213846_(Component.m_237113_("Lathatatlansag: ON").m_130940_(ChatFormatting.WHITE));
        }
    }

    private static void summonApparition(ServerPlayer player) {
        if (!isHerobrine(player)) {
            player.m_213846_(Component.m_237113_("Kapcsold be elobb a modot.").m_130940_(ChatFormatting.GRAY));
            return;
        }

        ServerLevel level = player.m_284548_();
        HerobrineEntity apparition = HerobrineEntities.HEROBRINE.get().m_20615_(level);
        if (apparition == null) {
            return;
        }

        // Spawns 4 blocks along the full look vector but at the player's y, so looking up or down
        // shortens the horizontal distance. Adding 180 to the yaw turns the apparition toward the
        // player.
        Vec3 spawnPos = player.m_20182_().m_82549_(player.m_20154_().m_82490_(4.0D));
        apparition.m_7678_(spawnPos.f_82479_, player.m_20186_(), spawnPos.f_82481_, player.m_146908_() + 180.0f, 0.0f);
        apparition.m_6593_(Component.m_237113_("Herobrine"));
        apparition.m_20340_(true);
        apparition.m_21530_();
        apparition.m_6710_(player);
        apparition.m_8061_(EquipmentSlot.HEAD, createHerobrineHead());
        apparition.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
        apparition.m_21051_(Attributes.f_22279_).m_22100_(0.6D);
        apparition.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 5, true, false, false));
        level.m_7967_(apparition);
        // The id is recorded after the entity joins the level, so onLivingDamage and
        // applyScareEffects recognise its hits.
        APPARITIONS.add(apparition.m_20148_());
    }

    private static void shootFireball(ServerPlayer player) {
        if (!isHerobrine(player)) {
            return;
        }

        Vec3 look = player.m_20154_();
        // The fireball flies along the look vector with a final argument of 0 and starts 1.5
        // blocks ahead of m_146892_. onExplosionDetonate keeps its blast from removing blocks.
        LargeFireball fireball = new LargeFireball(player.m_9236_(), player, look.f_82479_, look.f_82480_, look.f_82481_, 0);
        Vec3 spawnPos = player.m_146892_().m_82549_(look.m_82490_(1.5D));
        fireball.m_7678_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, player.m_146908_(), player.m_146909_());
        player.m_9236_().m_7967_(fireball);
    }

    private static void giveItem(ServerPlayer player, ItemStack stack) {
        if (!isHerobrine(player)) {
            return;
        }

        // Items go straight to the inventory through m_36356_, and only for players in the mode.
        player.m_36356_(stack);
    }

    public static void applyScareEffects(HerobrineEntity apparition, Player victim) {
        // Acts only for a server player and an apparition still in APPARITIONS, so a second call
        // for the same apparition does nothing.
        if (!(victim instanceof ServerPlayer serverPlayer) || !APPARITIONS.contains(apparition.m_20148_())) {
            return;
        }

        serverPlayer.m_21195_(MobEffects.f_19614_);
        serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0, true, true, true));
        serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0, true, true, true));
        serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0, true, true, true));
        // The m_8615_(18000L) call is made on the victim's level, so it affects everyone in that
        // dimension, not just the victim.
        serverPlayer.m_284548_().m_8615_(18000L);
        serverPlayer.m_6330_(HerobrineSounds.SCARE.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
        HerobrineNetwork.sendScare(serverPlayer);
        // Discarding and forgetting the apparition here makes each one scare once.
        apparition.m_146870_();
        APPARITIONS.remove(apparition.m_20148_());
    }

    // Ritual: the clicked block (or the one below it) is the center block with its top block above,
    // a 3x3 base underneath and the four horizontal neighbours filled in.
    private static void tryAwakenHerobrine(ServerPlayer player, BlockPos clickedPos) {
        ServerLevel level = player.m_284548_();
        // Accepts a click on the centre block itself or on the block above it, which reaches the
        // centre by stepping down one. For example, clicking the top block at y 65 checks y 64 as
        // the centre.
        BlockPos center = level.m_8055_(clickedPos).m_60713_(Blocks.f_50134_) ? clickedPos : clickedPos.m_7495_();
        if (!level.m_8055_(center).m_60713_(Blocks.f_50134_) || !level.m_8055_(center.m_7494_()).m_60713_(Blocks.f_50083_)) {
            return;
        }

        // All nine base positions at y − 1 must match; the first miss ends the check.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos basePos = center.m_7918_(dx, -1, dz);
                if (!level.m_8055_(basePos).m_60713_(Blocks.f_50074_)) {
                    return;
                }
            }
        }

        // Then all four horizontal neighbours of the centre must match.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (!level.m_8055_(center.m_121945_(direction)).m_60713_(Blocks.f_50174_)) {
                return;
            }
        }

        // Success marks the dimension awakened, strikes the centre, spawns a watcher above it, and
        // runs storm, torch and structure events around the player; this player's world-event
        // counter restarts at 0. The ritual blocks are left in place, so the ritual can be
        // repeated.
        AWAKENED_LEVELS.add(level.m_46472_());
        summonLightning(player, center);
        summonWatcherAt(level, player, Vec3.m_82539_(center.m_7494_()));
        startStorm(level);
        extinguishNearbyTorches(player);
        placeRandomStructure(player);
        WORLD_EVENT_TIMERS.put(player.m_20148_(), 0);

        // add returns true only for a new key, so the join message is broadcast once per
        // dimension.
        if (ANNOUNCED_LEVELS.add(level.m_46472_())) {
            level.m_7654_().m_6846_().m_240416_(
                    Component.m_237113_("Herobrine joined the game").m_130940_(ChatFormatting.YELLOW),
                    false
            );
        }
    }

    private static void maybeSummonWatcherOrScare(ServerPlayer player) {
        // Runs only in awakened dimensions and only when f_19797_ is a multiple of 20, so each
        // counter step is one such tick.
        if (!AWAKENED_LEVELS.contains(player.m_284548_().m_46472_()) || player.f_19797_ % 20 != 0) {
            return;
        }

        // Both counters are read as the stored value + 1, so the first pass counts 1.
        int watchSeconds = WATCH_TIMERS.getOrDefault(player.m_20148_(), 0) + 1;
        int scareSeconds = SCARE_TIMERS.getOrDefault(player.m_20148_(), 0) + 1;

        // At 60 with no timed watcher out, a watcher spawns and the counter is not stored, leaving
        // it at 59. While the watcher is out, the else branch stores 60, 61 and so on, which the
        // HUD clamps to 0, until the removal task sets the counter to 0.
        if (watchSeconds >= 60 && !ACTIVE_WATCHERS.contains(player.m_20148_())) {
            Vec3 spawnPos = findVisibleWatcherSpawn(player);
            summonWatcherAt(player.m_284548_(), player, spawnPos);
            ACTIVE_WATCHERS.add(player.m_20148_());
            player.m_240418_(Component.m_237113_("Herobrine is watching").m_130940_(ChatFormatting.DARK_RED), true);
            // One timed watcher in three also brings three clones.
            if (player.m_217043_().m_188503_(3) == 0) {
                summonCloneHallucinations(player);
            }
        } else {
            WATCH_TIMERS.put(player.m_20148_(), watchSeconds);
        }

        // At 240 the counter resets and the timed scare runs every time. A 1-in-4 roll adds a
        // lightning strike on the player's block, and four separate 50% rolls add door, storm,
        // torch and structure events. The door routine still applies its own 1-in-20 roll.
        if (scareSeconds >= 240) {
            SCARE_TIMERS.put(player.m_20148_(), 0);
            if (player.m_217043_().m_188503_(4) == 0) {
                summonLightning(player, player.m_20183_());
            }
            triggerTimedScare(player);
            if (player.m_217043_().m_188499_()) {
                maybeOpenNearbyDoor(player);
            }
            if (player.m_217043_().m_188499_()) {
                startStorm(player.m_284548_());
            }
            if (player.m_217043_().m_188499_()) {
                extinguishNearbyTorches(player);
            }
            if (player.m_217043_().m_188499_()) {
                placeRandomStructure(player);
            }
        } else {
            SCARE_TIMERS.put(player.m_20148_(), scareSeconds);
        }
    }

    private static void maybeTriggerWorldEvent(ServerPlayer player) {
        if (!AWAKENED_LEVELS.contains(player.m_284548_().m_46472_()) || player.f_19797_ % 20 != 0) {
            return;
        }

        // Every 45 counts the counter resets and one of four events is picked with equal chance.
        int eventSeconds = WORLD_EVENT_TIMERS.getOrDefault(player.m_20148_(), 0) + 1;
        if (eventSeconds < 45) {
            WORLD_EVENT_TIMERS.put(player.m_20148_(), eventSeconds);
            return;
        }

        WORLD_EVENT_TIMERS.put(player.m_20148_(), 0);
        switch (player.m_217043_().m_188503_(4)) {
            case 0 -> startStorm(player.m_284548_());
            case 1 -> extinguishNearbyTorches(player);
            case 2 -> placeRandomStructure(player);
            case 3 -> {
                summonLightning(player, player.m_20183_());
                // Case 3 also calls the door routine; the tick is a multiple of 20 here, but the
                // routine still rolls its own 1-in-20.
                maybeOpenNearbyDoor(player);
            }
            default -> {
            }
        }
    }

    /**
     * Like summonApparition, but at a given point, using spawnPos's y instead of the player's,
     * with the same attributes and registration in APPARITIONS.
     */
    private static void summonApparitionAt(ServerLevel level, ServerPlayer target, Vec3 spawnPos) {
        HerobrineEntity apparition = HerobrineEntities.HEROBRINE.get().m_20615_(level);
        if (apparition == null) {
            return;
        }

        apparition.m_7678_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, target.m_146908_() + 180.0f, 0.0f);
        apparition.m_6593_(Component.m_237113_("Herobrine"));
        apparition.m_20340_(true);
        apparition.m_21530_();
        apparition.m_6710_(target);
        apparition.m_8061_(EquipmentSlot.HEAD, createHerobrineHead());
        apparition.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
        apparition.m_21051_(Attributes.f_22279_).m_22100_(0.6D);
        apparition.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 5, true, false, false));
        level.m_7967_(apparition);
        APPARITIONS.add(apparition.m_20148_());
    }

    private static void summonWatcherAt(ServerLevel level, ServerPlayer target, Vec3 spawnPos) {
        HerobrineEntity watcher = HerobrineEntities.HEROBRINE.get().m_20615_(level);
        if (watcher == null) {
            return;
        }

        // Raises the spawn point by 0.6. findVisibleWatcherSpawn lowers its point by 0.6, so for
        // that path the two offsets cancel.
        Vec3 visiblePos = new Vec3(spawnPos.f_82479_, spawnPos.f_82480_ + 0.6D, spawnPos.f_82481_);
        watcher.m_7678_(visiblePos.f_82479_, visiblePos.f_82480_, visiblePos.f_82481_, target.m_146908_() + 180.0f, 0.0f);
        watcher.m_6593_(Component.m_237113_("Herobrine"));
        watcher.m_20340_(true);
        watcher.m_21530_();
        // Every equipment slot is emptied, so unlike apparitions and clones the watcher carries no
        // custom head.
        watcher.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        watcher.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        watcher.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        watcher.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        watcher.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        watcher.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        // The navigation call and the flags are all set before m_7967_ adds the entity, so it
        // joins the level already in that state; m_21195_ drops any f_19609_ effect.
        watcher.m_21573_().m_26573_();
        watcher.m_21557_(true);
        watcher.m_20242_(true);
        watcher.m_6842_(false);
        watcher.m_146915_(false);
        watcher.m_20331_(true);
        watcher.m_21195_(MobEffects.f_19609_);
        level.m_7967_(watcher);
        WATCHERS.add(watcher.m_20148_());
        // Records the server tick of the sighting; the entry is removed together with the watcher.
        WATCHER_SPAWN_TICKS.put(watcher.m_20148_(), level.m_7654_().m_129921_());
        level.m_5594_(null, BlockPos.m_274446_(visiblePos), HerobrineSounds.SIGHTING.get(), SoundSource.HOSTILE, 1.0f, 0.8f);
        // Action-bar notice with rounded coordinates. A visiblePos of (10.4, 64.6, −3.5) shows "10
        // 65 -3", since Math.round rounds halves upward.
        target.m_240418_(
                Component.m_237113_("Herobrine spawn: " + Math.round(visiblePos.f_82479_) + " " + Math.round(visiblePos.f_82480_) + " " + Math.round(visiblePos.f_82481_))
                        .m_130940_(ChatFormatting.DARK_RED),
                true
        );

        // Remove the watcher after 700 ticks and restart the player's watch timer.
        DELAYED_TASKS.add(new TickTask(level.m_7654_().m_129921_() + WATCHER_DURATION_TICKS, () -> {
            // Discards the watcher only if m_213877_ is not already true, then clears both watcher
            // maps and frees the target player for the next timed watcher, whichever path spawned
            // this one.
            if (!watcher.m_213877_()) {
                watcher.m_146870_();
            }
            WATCHERS.remove(watcher.m_20148_());
            WATCHER_SPAWN_TICKS.remove(watcher.m_20148_());
            WATCH_TIMERS.put(target.m_20148_(), 0);
            ACTIVE_WATCHERS.remove(target.m_20148_());
        }));
    }

    private static void makeWatchersLookAt(ServerPlayer player) {
        // Searches a box grown by 32 blocks around the player, filtered by WATCHERS. This runs
        // every tick for every player, so with several players nearby a watcher ends each tick
        // facing whichever player was handled last.
        for (HerobrineEntity watcher : player.m_284548_().m_6443_(
                HerobrineEntity.class,
                player.m_20191_().m_82400_(32.0D),
                entity -> WATCHERS.contains(entity.m_20148_())
        )) {
            watcher.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());
            watcher.m_5616_(watcher.m_146908_());
            // Head and body yaw are copied from the new look yaw, and motion is zeroed, so the
            // watcher turns in place instead of drifting.
            watcher.f_20883_ = watcher.m_146908_();
            watcher.m_20256_(Vec3.f_82478_);
        }
    }

    private static void maybeMoveWatcherCloser(ServerPlayer player) {
        // On every f_19797_ multiple of 40, each watcher within 40 blocks has a 1-in-5 chance to
        // jump 1.25 blocks straight toward the player, vertical direction included. There is no
        // awakened-dimension gate here.
        if (player.f_19797_ % 40 != 0) {
            return;
        }

        for (HerobrineEntity watcher : player.m_284548_().m_6443_(
                HerobrineEntity.class,
                player.m_20191_().m_82400_(40.0D),
                entity -> WATCHERS.contains(entity.m_20148_())
        )) {
            if (player.m_217043_().m_188503_(5) != 0) {
                continue;
            }

            Vec3 towardPlayer = player.m_20182_().m_82546_(watcher.m_20182_()).m_82541_();
            watcher.m_146884_(watcher.m_20182_().m_82549_(towardPlayer.m_82490_(1.25D)));
        }
    }

    private static void summonCloneHallucinations(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        for (int i = 0; i < 3; i++) {
            // Picks a random angle on a full circle and a distance from 5 up to 13 blocks; a
            // random double of 0.5 gives a distance of 9. Each clone keeps the player's y.
            double angle = player.m_217043_().m_188500_() * Math.PI * 2.0D;
            double distance = 5.0D + player.m_217043_().m_188500_() * 8.0D;
            Vec3 pos = player.m_20182_().m_82520_(Math.cos(angle) * distance, 0.0D, Math.sin(angle) * distance);

            HerobrineEntity clone = HerobrineEntities.HEROBRINE.get().m_20615_(level);
            if (clone == null) {
                continue;
            }

            clone.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_() + 180.0f, 0.0f);
            clone.m_20340_(false);
            clone.m_21557_(true);
            clone.m_21530_();
            clone.m_6842_(false);
            clone.m_8061_(EquipmentSlot.HEAD, createHerobrineHead());
            level.m_7967_(clone);
            CLONES.add(clone.m_20148_());

            // Each clone lives 20 + (0 to 39) ticks before its task discards it and drops it from
            // CLONES.
            int lifetime = 20 + player.m_217043_().m_188503_(40);
            DELAYED_TASKS.add(new TickTask(level.m_7654_().m_129921_() + lifetime, () -> {
                if (!clone.m_213877_()) {
                    clone.m_146870_();
                }
                CLONES.remove(clone.m_20148_());
            }));
        }
    }

    private static void maybeOpenNearbyDoor(ServerPlayer player) {
        // Three gates apply: an awakened dimension, an f_19797_ multiple of 20, and a 1-in-20
        // roll.
        if (!AWAKENED_LEVELS.contains(player.m_284548_().m_46472_()) || player.f_19797_ % 20 != 0) {
            return;
        }

        if (player.m_217043_().m_188503_(20) != 0) {
            return;
        }

        BlockPos center = player.m_20183_();
        // Scans a 17 × 5 × 17 box and toggles the first DoorBlock that has the f_61446_ property.
        // It plays the first sound if the door was open and the second otherwise, at a pitch
        // between 0.8 and 1.0, then returns after that one door.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-8, -2, -8), center.m_7918_(8, 2, 8))) {
            BlockState state = player.m_284548_().m_8055_(pos);
            if (state.m_60734_() instanceof DoorBlock && state.m_61138_(BlockStateProperties.f_61446_)) {
                boolean open = state.m_61143_(BlockStateProperties.f_61446_);
                player.m_284548_().m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, !open), 3);
                player.m_284548_().m_5594_(null, pos, open ? SoundEvents.f_12626_ : SoundEvents.f_12627_, SoundSource.BLOCKS, 1.0f, 0.8f + player.m_217043_().m_188501_() * 0.2f);
                return;
            }
        }
    }

    private static ItemStack createHerobrineHead() {
        // Builds a fresh stack of f_42047_ with a CustomModelData tag of 303 and the custom name
        // Herobrine, so each caller gets its own stack.
        ItemStack stack = new ItemStack(Items.f_42047_);
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("CustomModelData", 303);
        stack.m_41714_(Component.m_237113_("Herobrine"));
        return stack;
    }

    private static void startStorm(ServerLevel level) {
        // One call on the whole level, passing 0, 1200 and two true flags to m_8606_.
        level.m_8606_(0, 1200, true, true);
    }

    private static void extinguishNearbyTorches(ServerPlayer player) {
        BlockPos center = player.m_20183_();
        int extinguished = 0;
        // Scans a 21 × 7 × 21 box and replaces at most eight blocks of either matching type with
        // f_50016_'s default state. The count check at the top of the loop ends the scan once
        // eight are done.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-10, -3, -10), center.m_7918_(10, 3, 10))) {
            if (extinguished >= 8) {
                return;
            }

            BlockState state = player.m_284548_().m_8055_(pos);
            if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_)) {
                player.m_284548_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                extinguished++;
            }
        }
    }

    private static void placeRandomStructure(ServerPlayer player) {
        // Picks a builder with equal chance and an origin on the player's block row, offset by −12
        // to 12 on x and z. m_188503_(25) gives 0 to 24, so 0 maps to −12 and 24 to 12.
        int choice = player.m_217043_().m_188503_(4);
        BlockPos origin = player.m_20183_().m_7918_(player.m_217043_().m_188503_(25) - 12, 0, player.m_217043_().m_188503_(25) - 12);
        switch (choice) {
            case 0 -> placeSmallPyramid(player.m_284548_(), origin);
            case 1 -> placeRedstoneTorchSign(player.m_284548_(), origin);
            case 2 -> placeStrangeWell(player.m_284548_(), origin);
            case 3 -> placeNetherrackAltar(player.m_284548_(), origin);
            default -> {
            }
        }
    }

    private static void placeSmallPyramid(ServerLevel level, BlockPos origin) {
        // Three layers of radius 2, 1 and 0 give 25 + 9 + 1 = 35 blocks; any existing blocks in
        // those spots are replaced.
        for (int y = 0; y < 3; y++) {
            int radius = 2 - y;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    level.m_7731_(origin.m_7918_(x, y, z), Blocks.f_50062_.m_49966_(), 3);
                }
            }
        }
    }

    private static void placeRedstoneTorchSign(ServerLevel level, BlockPos origin) {
        // Sets the origin and the four positions given by m_122012_, m_122019_, m_122029_ and
        // m_122024_.
        level.m_7731_(origin, Blocks.f_50134_.m_49966_(), 3);
        level.m_7731_(origin.m_122012_(), Blocks.f_50174_.m_49966_(), 3);
        level.m_7731_(origin.m_122019_(), Blocks.f_50174_.m_49966_(), 3);
        level.m_7731_(origin.m_122029_(), Blocks.f_50174_.m_49966_(), 3);
        level.m_7731_(origin.m_122024_(), Blocks.f_50174_.m_49966_(), 3);
    }

    private static void placeStrangeWell(ServerLevel level, BlockPos origin) {
        // Fills a 3 × 3 layer first, then puts a different block at its centre and four blocks one
        // level up on the corners. The fill must come first, or it would overwrite the centre.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                level.m_7731_(origin.m_7918_(x, 0, z), Blocks.f_50079_.m_49966_(), 3);
            }
        }
        level.m_7731_(origin, Blocks.f_49990_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(-1, 1, -1), Blocks.f_50652_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(1, 1, -1), Blocks.f_50652_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(-1, 1, 1), Blocks.f_50652_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(1, 1, 1), Blocks.f_50652_.m_49966_(), 3);
    }

    private static void placeNetherrackAltar(ServerLevel level, BlockPos origin) {
        // Fills a 3 × 3 layer, then overwrites the centre, adds a block above it, and overwrites
        // four side positions. The order matters because each later write replaces part of the
        // fill.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                level.m_7731_(origin.m_7918_(x, 0, z), Blocks.f_50134_.m_49966_(), 3);
            }
        }
        level.m_7731_(origin, Blocks.f_50135_.m_49966_(), 3);
        level.m_7731_(origin.m_7494_(), Blocks.f_50083_.m_49966_(), 3);
        level.m_7731_(origin.m_122012_(), Blocks.f_50174_.m_49966_(), 3);
        level.m_7731_(origin.m_122019_(), Blocks.f_50174_.m_49966_(), 3);
        level.m_7731_(origin.m_122029_(), Blocks.f_50174_.m_49966_(), 3);
        level.m_7731_(origin.m_122024_(), Blocks.f_50174_.m_49966_(), 3);
    }

    private static Vec3 findTreeLikeSpawn(ServerPlayer player, double angle, double distance) {
        ServerLevel level = player.m_284548_();
        // Starts from the point at the given angle and distance from the player, then scans a 9 ×
        // 9 grid of columns, each top down from +4 to −4, for any of six block types; the first
        // match decides the result.
        BlockPos base = BlockPos.m_274561_(
                player.m_20185_() + Math.cos(angle) * distance,
                player.m_20186_(),
                player.m_20189_() + Math.sin(angle) * distance
        );

        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                BlockPos check = base.m_7918_(dx, 0, dz);
                for (int dy = 4; dy >= -4; dy--) {
                    BlockPos pos = check.m_7918_(0, dy, 0);
                    if (level.m_8055_(pos).m_60713_(Blocks.f_49999_)
                            || level.m_8055_(pos).m_60713_(Blocks.f_50001_)
                            || level.m_8055_(pos).m_60713_(Blocks.f_50000_)
                            || level.m_8055_(pos).m_60713_(Blocks.f_50004_)
                            || level.m_8055_(pos).m_60713_(Blocks.f_50002_)
                            || level.m_8055_(pos).m_60713_(Blocks.f_50003_)) {
                        // Steps one block further from the player past the match by rounding the
                        // unit vector's x and z; (0.8, 0.1, −0.6) gives an offset of (1, 0, −1).
                        // findVisibleAirSpot then moves that spot up to one with standing room.
                        Vec3 awayFromPlayer = Vec3.m_82512_(pos)
                                .m_82546_(player.m_20182_())
                                .m_82541_();
                        BlockPos behindTree = pos.m_7918_((int) Math.round(awayFromPlayer.f_82479_), 0, (int) Math.round(awayFromPlayer.f_82481_));
                        BlockPos visibleSpot = findVisibleAirSpot(level, behindTree);
                        return Vec3.m_82539_(visibleSpot);
                    }
                }
            }
        }
        // With no match, the standing spot found above the starting point is used.
        return Vec3.m_82539_(findVisibleAirSpot(level, base));
    }

    private static Vec3 findVisibleWatcherSpawn(ServerPlayer player) {
        // Flattens the look vector onto the horizontal plane. If the result's squared length is
        // under 0.001, as when looking straight up or down, the direction is rebuilt from yaw
        // alone.
        Vec3 flatLook = new Vec3(player.m_20154_().f_82479_, 0.0D, player.m_20154_().f_82481_).m_82541_();
        if (flatLook.m_82556_() < 0.001D) {
            flatLook = Vec3.m_82498_(0.0f, player.m_146908_()).m_82542_(1.0D, 0.0D, 1.0D).m_82541_();
        }
        // The point is 5 blocks ahead of m_146892_ and 0.6 lower; summonWatcherAt adds the 0.6
        // back.
        return player.m_146892_().m_82549_(flatLook.m_82490_(5.0D)).m_82520_(0.0D, -0.6D, 0.0D);
    }

    private static BlockPos findVisibleAirSpot(ServerLevel level, BlockPos start) {
        // Checks seven heights, from start to start + 6, for air at the spot and at the block
        // above, with a non-air block below, and returns the first match. For example, with solid
        // blocks at y 60–62 and air from 63, a start at 60 returns 63. If none match, start + 2 is
        // returned without a check.
        for (int dy = 0; dy <= 6; dy++) {
            BlockPos feet = start.m_6630_(dy);
            BlockPos head = feet.m_7494_();
            BlockPos ground = feet.m_7495_();
            if (level.m_8055_(feet).m_60795_() && level.m_8055_(head).m_60795_() && !level.m_8055_(ground).m_60795_()) {
                return feet;
            }
        }
        return start.m_6630_(2);
    }

    private static void spawnWatcherEyeParticles(ServerPlayer player) {
        // For each watcher within 32 blocks, puts one particle at each of two points 0.28 ahead of
        // m_146892_ along its look and 0.12 to either side along look × up.
        for (HerobrineEntity watcher : player.m_284548_().m_6443_(
                HerobrineEntity.class,
                player.m_20191_().m_82400_(32.0D),
                entity -> WATCHERS.contains(entity.m_20148_())
        )) {
            Vec3 look = watcher.m_20154_().m_82541_();
            Vec3 right = look.m_82537_(new Vec3(0.0D, 1.0D, 0.0D)).m_82541_();
            Vec3 eyeCenter = watcher.m_146892_().m_82549_(look.m_82490_(0.28D));
            Vec3 leftEye = eyeCenter.m_82549_(right.m_82490_(-0.12D));
            Vec3 rightEye = eyeCenter.m_82549_(right.m_82490_(0.12D));

            ((ServerLevel) watcher.m_9236_()).m_8767_(ParticleTypes.f_123810_, leftEye.f_82479_, leftEye.f_82480_, leftEye.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            ((ServerLevel) watcher.m_9236_()).m_8767_(ParticleTypes.f_123810_, rightEye.f_82479_, rightEye.f_82480_, rightEye.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    private static void triggerTimedScare(ServerPlayer player) {
        // A timed scare without an apparition: 1.0 damage from m_269291_().m_269425_(), the same
        // effect swap and level-wide m_8615_(18000L) call as applyScareEffects, the SCARE sound,
        // and a scare packet to the player.
        player.m_6469_(player.m_269291_().m_269425_(), 1.0f);
        player.m_21195_(MobEffects.f_19614_);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0, true, true, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0, true, true, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0, true, true, true));
        player.m_284548_().m_8615_(18000L);
        player.m_6330_(HerobrineSounds.SCARE.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
        HerobrineNetwork.sendScare(player);
    }
}
