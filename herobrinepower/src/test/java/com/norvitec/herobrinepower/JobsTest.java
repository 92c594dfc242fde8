/*
 * Drives each power through typed lines on a fresh world that the ritual has not awakened, and
 * checks what the player, level, HUD and chat show. A test toggles the mode with /herobrine or key
 * H where a power needs it. It then triggers the power by key, click, use or hit and reads back
 * positions, effects and shown lines. Positions are compared through Vec3 toString, which the
 * expected strings show with two decimals, as in 0.50 64.00 16.50.
 */
package com.norvitec.herobrinepower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The jobs that do not need an awakened world, played as a person types them. */
class JobsTest {
    /**
     * The exact gray refusal that keys G, V and B show outside the mode; key N shows a shorter
     * one.
     */
    private static final String HINT = "[chat] Kapcsold be elobb a Herobrine modot. (gray)";

    /**
     * A new world for each test, with Steve at 0.5 64 0.5 facing south; Main.start loads the mod
     * only on its first call in the process.
     */
    private final Main game = Main.start();

    private ServerPlayer player() {
        return game.player();
    }

    /**
     * Where each lightning bolt stands, in the level's entity order.
     */
    private List<Vec3> lightning() {
        return game.level().getEntities().stream().filter(LightningBolt.class::isInstance).map(e -> e.m_20182_()).toList();
    }

    @Test
    void herobrineCommandTogglesTheModeWithItsPowersAndRenewsThem() {
        // Gives f_19614_ first so the toggle can be seen removing it.
        player().m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, true, true));
        assertTrue(game.run("/herobrine").contains("[chat] Mode: ON (red)"));
        assertTrue(player().m_150110_().f_35936_ && player().m_150110_().f_35937_);
        // The flying speed is 0.08 in the mode, against 0.05 once the mode is off.
        assertEquals(0.08F, player().m_150110_().getFlyingSpeed());
        assertFalse(player().m_21023_(MobEffects.f_19614_));
        // After 100 ticks the mode's effects are still present, with amplifier 4 and a duration of
        // 220 on the two read here.
        game.run("wait 100");
        assertEquals(4, player().getEffect(MobEffects.f_19600_).getAmplifier());
        assertEquals(220, player().getEffect(MobEffects.f_19606_).getDuration());
        assertTrue(player().m_21023_(MobEffects.f_19607_) && player().m_21023_(MobEffects.f_19611_));
        // Two hud calls, the first counted for the 60s watcher text and the second for the 240s
        // scare text, so 1 + 1 = 2, both at their full values.
        assertEquals(2, Play.count(game.run("hud"), "1m: 60s") + Play.count(game.run("hud"), "4m: 240s"));

        // Sets f_35935_ by hand so the toggle off can be seen clearing it together with the other
        // two flags.
        player().m_150110_().f_35935_ = true;
        assertTrue(game.run("/herobrine").contains("[chat] Mode: OFF (dark_gray)"));
        assertFalse(player().m_150110_().f_35935_ || player().m_150110_().f_35936_ || player().m_150110_().f_35937_);
        assertEquals(0.05F, player().m_150110_().getFlyingSpeed());
        assertFalse(player().m_21023_(MobEffects.f_19600_) || player().m_21023_(MobEffects.f_19611_));
        assertEquals(0, Play.count(game.run("hud"), "1m:"), "the timer packet's -1 hides the countdown");
    }

    @Test
    void toggleKeySendsTheToggleToTheServer() {
        // Each press goes through the H mapping and the one tick pressKey runs, and gives the same
        // chat line as the command.
        assertTrue(game.run("key H").contains("[chat] Mode: ON (red)"));
        assertTrue(game.run("key H").contains("[chat] Mode: OFF (dark_gray)"));
    }

    @Test
    void powersAreRefusedOutsideHerobrineMode() {
        // Outside the mode each power must do nothing beyond its hint; M opens no menu, so the
        // click finds no screen, and the checks after confirm no teleport, mob, bolt, item,
        // fireball or f_19609_.
        assertTrue(game.run("key G").contains(HINT));
        assertTrue(game.run("key V").contains(HINT));
        assertTrue(game.run("key B").contains(HINT));
        assertTrue(game.run("key N").contains("[chat] Kapcsold be elobb a modot. (gray)"));
        game.run("key mouse5");
        game.run("use");
        game.run("use 3 63 3");
        game.run("key M");
        game.run("click Diamond Block");
        assertEquals(new Vec3(0.5, 64, 0.5).toString(), player().m_20182_().toString());
        assertTrue(Play.herobrines(game).isEmpty() && lightning().isEmpty() && player().getInventory().isEmpty());
        assertEquals(1, game.level().getEntities().size(), "no fireball");
        assertFalse(player().m_21023_(MobEffects.f_19609_));
    }

    @Test
    void teleportGoesOnTopOfTheBlockLookedAtElseSixteenAhead() {
        // Steve looks along +z at pitch 0; with nothing hit he lands 16 blocks ahead, at 0.5 + 16
        // = 16.5.
        game.run("/herobrine");
        game.run("key G");
        assertEquals("0.50 64.00 16.50", player().m_20182_().toString());
        // Stone level with his eyes, 25 blocks ahead, is now hit, so he stands on its top at y 65
        // + 1 = 66, centred at 25.5.
        game.run("place 0 65 25 stone");
        game.run("key G");
        assertEquals("0.50 66.00 25.50", player().m_20182_().toString());
    }

    @Test
    void summonKeyCallsThreeHiddenHerobrinesAroundThePlayer() {
        game.run("/herobrine");
        assertTrue(game.run("key V").contains("[chat] 3 lathatatlan mob idezve. (gray)"));
        List<HerobrineEntity> mobs = Play.herobrines(game);
        assertEquals(3, mobs.size());
        // Three points 10 blocks from 0.5, 0.5 at 120-degree steps: 0.5 + 10 = 10.5; 0.5 + 10 cos
        // 120 = -4.5 with z 0.5 ± 10 sin 120, giving 9.16 and -8.16.
        assertEquals("10.50 64.00 0.50", mobs.get(0).m_20182_().toString());
        assertEquals("-4.50 64.00 9.16", mobs.get(1).m_20182_().toString());
        assertEquals("-4.50 64.00 -8.16", mobs.get(2).m_20182_().toString());
        // Every summoned mob targets Steve, wears a head stack with CustomModelData 303, has
        // f_19596_ at amplifier 1 and is shown as invisible yet glowing.
        for (HerobrineEntity mob : mobs) {
            assertEquals(player(), mob.getTarget());
            assertEquals(303, mob.getItemBySlot(EquipmentSlot.HEAD).m_41784_().get("CustomModelData"));
            assertEquals(1, mob.getEffect(MobEffects.f_19596_).getAmplifier());
            assertTrue(mob.m_21023_(MobEffects.f_19609_) && mob.toString().contains("invisible, glowing"));
        }
    }

    @Test
    void invisibilityKeyTogglesInvisibility() {
        game.run("/herobrine");
        assertTrue(game.run("key B").contains("[chat] Lathatatlansag: ON (white)"));
        // The key press runs one tick, so the duration reads one below 72000.
        assertEquals(72000 - 1, player().getEffect(MobEffects.f_19609_).getDuration());
        assertTrue(game.run("key B").contains("[chat] Lathatatlansag: OFF (dark_gray)"));
        assertFalse(player().m_21023_(MobEffects.f_19609_));
    }

    @Test
    void apparitionStandsBeforeThePlayerAndScaresOnItsHit() {
        game.run("/herobrine");
        game.run("key N");
        // The only Herobrine in this world, so get(0) is the apparition.
        HerobrineEntity apparition = Play.herobrines(game).get(0);
        // Four blocks ahead of Steve, at z 0.5 + 4, and at yaw 180 it faces back toward him.
        assertEquals("0.50 64.00 4.50", apparition.m_20182_().toString());
        assertEquals(180.0F, apparition.m_146908_());
        assertEquals(1.0D, apparition.m_21051_(Attributes.f_22281_).getValue());
        assertEquals(0.6D, apparition.m_21051_(Attributes.f_22279_).getValue());
        assertEquals(5, apparition.getEffect(MobEffects.f_19596_).getAmplifier());
        assertTrue(apparition.toString().contains("named \"Herobrine\" (shown)") && apparition.toString().contains("persistent"));

        // f_19614_ again, to see the scare strip it.
        player().m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, true, true));
        // Main's hit moves the nearest mod mob in front of Steve and calls its m_7327_ on him.
        List<String> shown = game.run("hit");
        // The hit leaves Steve at 19, with f_19614_ gone, f_19610_ for 200 ticks, two more
        // effects, time 18000, the scare sound, the apparition removed and the 240-square face on
        // the HUD.
        assertEquals(19.0F, player().getHealth());
        assertFalse(player().m_21023_(MobEffects.f_19614_));
        assertEquals(200, player().getEffect(MobEffects.f_19610_).getDuration());
        assertTrue(player().m_21023_(MobEffects.f_19597_) && player().m_21023_(MobEffects.f_19604_));
        assertEquals(18000L, game.level().getDayTime());
        assertTrue(shown.contains("[sound] herobrinepower:scare"));
        assertTrue(apparition.m_213877_());
        assertTrue(game.run("hud").contains("[draw] texture herobrinepower:textures/gui/scare_face.png at 93,0 size 240x240"));
    }

    @Test
    void damageFromAnApparitionIsCutToOneAndScares() {
        game.run("/herobrine");
        game.run("key N");
        HerobrineEntity apparition = Play.herobrines(game).get(0);
        // 7 points of mob damage credited to the apparition still leave 19 health, as its own hit
        // does, and bring the same scare.
        player().m_6469_(new DamageSource("mob", apparition), 7.0F);
        assertEquals(19.0F, player().getHealth());
        assertTrue(player().m_21023_(MobEffects.f_19610_) && apparition.m_213877_());
    }

    @Test
    void onlyApparitionsScare() {
        game.run("/herobrine");
        game.run("key V");
        // The nearest of the three summoned mobs hits, leaving 17, and no scare follows.
        game.run("hit");
        assertEquals(17.0F, player().getHealth(), "a summoned mob hits with the zombie's 3");
        assertFalse(player().m_21023_(MobEffects.f_19610_));

        game.run("key N");
        // Picked by its z of 4.5, since three summoned mobs share the level.
        HerobrineEntity apparition = Play.herobrines(game).stream().filter(m -> m.m_20182_().f_82481_ == 4.5).findFirst().orElseThrow();
        // From 0.5 64 8 the apparition is 3.5 blocks away, while the nearest summoning point, -4.5
        // 9.16, is about 5.1 away, so kill takes the apparition.
        game.run("tp 0.5 64 8");
        game.run("kill");
        // Called directly after its death, its hit must no longer scare.
        apparition.m_7327_(player());
        assertFalse(player().m_21023_(MobEffects.f_19610_), "a killed apparition is forgotten");
    }

    @Test
    void fireballFliesAlongTheLookAndDestroysNoBlock() {
        game.run("/herobrine");
        // Pitch 30 downward: from eye height 65.62 the look line drops 1.62 blocks over about 2.8,
        // meeting the ground top inside block 0 63 3, where the explosion is reported.
        game.run("look 0 30");
        // mouse5 then 10 ticks, enough for the fireball to fly and burst.
        List<String> shown = Play.run(game, List.of("key mouse5", "wait 10"));
        assertTrue(shown.stream().anyMatch(line -> line.startsWith("[spawned] minecraft:fireball") && line.endsWith("owner minecraft:player")));
        // The burst breaks nothing: 0 blocks destroyed, and the stone under it still stands.
        assertTrue(shown.contains("[explosion] at 0 63 3, 0 blocks destroyed"));
        assertTrue(game.level().m_8055_(new BlockPos(0, 63, 3)).m_60713_(Blocks.STONE));
    }

    @Test
    void itemMenuGivesEachStackOnlyInHerobrineMode() {
        game.run("/herobrine");
        game.run("key M");
        // M opens the menu at once, titled Utility Items.
        assertEquals("Utility Items", Minecraft.m_91087_().f_91080_.getTitle().getString());
        Map<String, String> stacks = Map.ofEntries(Map.entry("Diamond Block", "64 diamond_block"), Map.entry("Gold Block", "64 gold_block"),
                Map.entry("Emerald Block", "64 emerald_block"), Map.entry("Iron Block", "64 iron_block"), Map.entry("Netherrack", "64 netherrack"),
                Map.entry("Redstone Torch", "64 redstone_torch"), Map.entry("Flint and Steel", "1 flint_and_steel"), Map.entry("TNT", "64 tnt"),
                Map.entry("Obsidian", "64 obsidian"), Map.entry("Ender Pearl", "16 ender_pearl"), Map.entry("Steak", "64 cooked_beef"),
                Map.entry("Golden Apple", "16 golden_apple"), Map.entry("Bread", "64 bread"), Map.entry("Totem", "1 totem_of_undying"));
        // One button for each entry in stacks, 14 in all.
        assertEquals(14, Minecraft.m_91087_().f_91080_.getButtons().size());
        // Each click must show exactly one received line with that count and item.
        stacks.forEach((label, stack) -> assertEquals(List.of("[item] received " + stack), game.run("click " + label)));
        game.run("/herobrine");
        // An empty result means the screen is still open and the button was found, since
        // Main.click would otherwise show a line, yet with the mode off pressing it gives nothing.
        assertEquals(List.of(), game.run("click Totem"));
    }

    @Test
    void watcherAppearsAheadFacesThePlayerCreepsCloserAndLeavesAfter700Ticks() {
        game.run("/herobrine");
        // J shows the spawn block on the action bar, a gray chat line and the sighting sound.
        List<String> shown = game.run("key J");
        assertTrue(shown.contains("[action bar] Herobrine spawn: 1 66 6 (dark_red)"));
        assertTrue(shown.contains("[chat] Figyelo Herobrine idezve. (gray)") && shown.contains("[sound] herobrinepower:sighting"));
        HerobrineEntity watcher = Play.herobrines(game).get(0);
        // Five blocks ahead at z 5.5, raised to y 65.62.
        assertEquals("0.50 65.62 5.50", watcher.m_20182_().toString());
        assertTrue(watcher.toString().contains("invulnerable, no gravity") && watcher.toString().contains("no AI"));
        assertFalse(watcher.toString().contains("invisible") || watcher.toString().contains("head:"));
        // One tick lets it turn; a yaw of ±180 points back north at Steve.
        game.run("wait 1");
        assertEquals(180.0F, Math.abs(watcher.m_146908_()), 1e-3F, "faces the player");

        game.run("tp 0.5 64 -25");
        // The value is passed through Math.sqrt below on both sides, so the drop in distance over
        // 600 ticks is tested as a whole number of 1.25-block steps.
        double distance = watcher.m_20182_().m_82546_(player().m_20182_()).m_82556_();
        game.run("wait 600");
        double steps = (Math.sqrt(distance) - Math.sqrt(watcher.m_20182_().m_82546_(player().m_20182_()).m_82556_())) / 1.25;
        assertEquals(Math.round(steps), steps, 1e-6, "moves 1.25 blocks at a time toward the player");
        // 1 tick for the key, then 1 + 600 + 98 = 700 ticks present; it is gone two ticks later.
        game.run("wait 98");
        assertFalse(watcher.m_213877_());
        game.run("wait 2");
        assertTrue(watcher.m_213877_());
    }

    @Test
    void rightClickStrikesLightningOnTheBlockOrWhereThePlayerLooks() {
        game.run("/herobrine");
        // A block click strikes the block's centre x and z, 3.5 63 3.5, once, though Main posts
        // the click for each hand.
        game.run("use 3 63 3");
        // An empty click looking straight ahead strikes 16 blocks along z, at 16.5.
        game.run("use");
        // At 45 degrees down, the look from eye height meets the ground within about 1.6 blocks,
        // in block 0 63 2, so the strike lands at 0.5 63 2.5.
        game.run("look 0 45");
        game.run("use");
        assertEquals(List.of("3.50 63.00 3.50", "0.50 64.00 16.50", "0.50 63.00 2.50"), lightning().stream().map(Vec3::toString).toList());
    }

    @Test
    void breakingIsInstantAndGivesTheBlockOnlyInHerobrineMode() {
        // Outside the mode the speed stays at Main's starting 1.0 and the broken stone is not
        // given.
        assertTrue(game.run("break 0 63 1").contains("[break speed] 1.0"));
        assertTrue(player().getInventory().isEmpty());
        game.run("/herobrine");
        assertTrue(game.run("break 0 63 2").contains("[break speed] 1000.0"));
        // Fire is broken too, but only the stone arrives: one stack of 1 stone.
        game.run("place 0 64 3 fire");
        game.run("break 0 64 3");
        assertEquals(List.of("1 stone"), player().getInventory().stream().map(ItemStack::toString).toList());
    }

    @Test
    void respawnKeepsHerobrineMode() {
        game.run("/herobrine");
        // die replaces Steve with a new player and posts the clone event; a tick later the new
        // player keeps the flag and effect, and the next toggle turns the mode off.
        game.run("die");
        game.run("wait 1");
        assertTrue(player().m_150110_().f_35936_ && player().m_21023_(MobEffects.f_19600_));
        assertTrue(game.run("/herobrine").contains("[chat] Mode: OFF (dark_gray)"));
    }

    @Test
    void loadingRegistersTheEntityRendererSoundsKeysAndChannel() {
        // SHOWN holds every line since the process began, so the load report is there whichever
        // test runs first.
        List<String> shown = Main.SHOWN;
        assertTrue(shown.contains("Loaded mod herobrinepower 1.0.0 (Herobrine Power)"));
        // Eight mappings, each with its translated name and category.
        for (String key : List.of("H: Toggle Herobrine Mode", "G: Teleport", "V: Summon Invisible Mobs", "B: Toggle Invisibility",
                "N: Summon Apparition", "mouse5: Shoot Fireball", "M: Item Menu", "J: Summon Watcher")) {
            assertTrue(shown.contains("key " + key + " [Herobrine Power]"), key);
        }
        // Message ids follow the order the packets were registered in, 0 to 2.
        assertTrue(shown.contains("channel herobrinepower:main: [0 HerobrineActionPacket, 1 HerobrineScarePacket, 2 ScareTimerPacket]"));
        assertTrue(shown.contains("sound herobrinepower:scare") && shown.contains("sound herobrinepower:sighting"));
        assertTrue(shown.stream().anyMatch(line -> line.startsWith("entity herobrinepower:herobrine (Herobrine): 0.6 x 1.95, MONSTER")));
        assertTrue(shown.contains("renderer of herobrinepower:herobrine: HerobrineEntityRenderer with ZombieModel(minecraft:zombie#main), shadow 0.5, "
                + "layers [CustomHeadLayer], texture herobrinepower:textures/entity/herobrine.png"));
        // No screen is open once loading ends.
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
