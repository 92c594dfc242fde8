/*
 * Checks the timed events of a world awakened by the ritual at 5 64 5: the HUD countdowns, watcher
 * arrivals with their clones, the four-minute scare, the 45-second world events and door toggling.
 * JUnit builds a new instance for each test, so each test gets a fresh world from the constructor.
 * There the ritual lines and the final use run before any tick, so every wait count below is
 * measured from that use.
 */
package com.norvitec.herobrinepower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.Test;

/** What an awakened world does to its player, second by second. */
class AwakenedWorldTest {
    /**
     * The exact action-bar line a watcher's arrival shows; counting it in each wait window tells
     * whether one arrived in that window.
     */
    private static final String WATCHING = "[action bar] Herobrine is watching (dark_red)";

    private final Main game = Main.start();

    AwakenedWorldTest() {
        Play.run(game, Play.ritual(5, 64, 5));
        game.run("use 5 64 5");
    }

    @Test
    void hudCountsDownToTheNextWatcherAndScare() {
        game.run("/herobrine");
        game.run("wait 40");
        // The first text is the watcher countdown and the second the scare countdown, both in
        // white at x 8, on rows 4 and 14.
        assertEquals(List.of("[draw] text \"1m: 59s\" at 8,4 colour #FFFFFF", "[draw] text \"4m: 239s\" at 8,14 colour #FFFFFF"), game.run("hud"));
    }

    @Test
    void watcherComesAMinuteAfterTheLastOneLeftAndNeverTwoAtOnce() {
        // The ritual's watcher leaves after 700 ticks and restarts the minute.
        assertEquals(0, Play.count(game.run("wait 1880"), WATCHING));
        List<String> shown = game.run("wait 40");
        assertEquals(1, Play.count(shown, WATCHING));
        // The ritual's own Herobrine spawned before this window, so the watcher shows as one spawn
        // line alone, or four with its clones.
        assertTrue(List.of(1L, 4L).contains(Play.count(shown, "[spawned] herobrinepower:herobrine")), "alone, or with three clones");
        assertEquals(0, Play.count(game.run("wait 1860"), WATCHING));
        assertEquals(1, Play.count(game.run("wait 40"), WATCHING));
    }

    @Test
    void clonesLeaveAfterOneToThreeSeconds() {
        // One watcher in three brings the three clones, which alone wear the head; each try ends before the scare.
        Main play = game;
        List<HerobrineEntity> clones = List.of();
        // Up to 30 worlds are tried, the constructor's first, until a watcher arrives with clones;
        // Main.start makes each new world without loading the mod again.
        for (int tries = 0; clones.isEmpty() && tries < 30; tries++) {
            if (tries > 0) {
                play = Main.start();
                Play.run(play, Play.ritual(5, 64, 5));
                play.run("use 5 64 5");
            }
            // Ticks one at a time so the clones are caught on the tick their watcher's line shows.
            while (Play.count(play.run("wait 1"), WATCHING) == 0) {
                // until the next watcher comes
            }
            // Keeps the Herobrines whose head-slot stack fails m_41619_; by the comment above,
            // that leaves the watcher and the ritual's Herobrine out.
            clones = Play.herobrines(play).stream().filter(mob -> !mob.getItemBySlot(EquipmentSlot.HEAD).m_41619_()).toList();
        }
        assertEquals(3, clones.size());
        // The arrival tick plus 19 makes 20 ticks, one second; the 40 after make 60 ticks, three
        // seconds.
        play.run("wait 19");
        assertTrue(clones.stream().noneMatch(HerobrineEntity::m_213877_), "each stays a second at least");
        play.run("wait 40");
        assertTrue(clones.stream().allMatch(HerobrineEntity::m_213877_), "and three at most");
    }

    @Test
    void timedScareComesAfterFourMinutes() {
        // Four minutes is 4800 ticks: 4780 show no magic damage, and ticks 4781 to 4800 bring one
        // hurt line, the night time 18000, the scare sound, both effects and the scare face.
        assertEquals(0, Play.count(game.run("wait 4780"), "magic damage"));
        List<String> shown = game.run("wait 20");
        assertEquals(1, Play.count(shown, "[hurt] minecraft:player took 1.0 magic damage"));
        assertTrue(shown.contains("[time] 18000") && shown.contains("[sound] herobrinepower:scare"));
        assertTrue(game.player().m_21023_(MobEffects.f_19610_) && game.player().m_21023_(MobEffects.f_19604_));
        assertEquals(1, Play.count(game.run("hud"), "scare_face.png"));
    }

    @Test
    void worldEventComesEvery45Seconds() {
        // The torch's own block line comes from this separate run, so worldEvents never counts it.
        game.run("place 2 64 0 torch");
        // 45 seconds is 900 ticks: no event line by tick 880, at least one between ticks 881 and
        // 920.
        assertEquals(0, worldEvents(game.run("wait 880")));
        assertTrue(worldEvents(game.run("wait 40")) > 0);
    }

    /**
     * Counts the lines a world event shows: a storm, a block change or a lightning strike.
     */
    private static long worldEvents(List<String> shown) {
        return shown.stream().filter(line -> line.startsWith("[weather] thunderstorm") || line.startsWith("[block]")
                || line.startsWith("[spawned] minecraft:lightning_bolt")).count();
    }

    @Test
    void nearbyDoorsOpenAndCloseWithTheirSound() {
        // Below the player's feet, where no structure reaches.
        game.run("place 1 62 3 oak_door");
        // 4800 ticks, the whole span up to the scare, must toggle the door at least once.
        List<String> shown = game.run("wait 4800");
        // Keeps the door's block lines and its wooden_door sounds, in the order they were shown.
        List<String> door = shown.stream().filter(line -> line.startsWith("[block] 1 62 3") || line.contains("wooden_door")).toList();
        assertTrue(door.size() >= 2);
        // Lines come in pairs, a block line then its sound, and the pairs alternate: i 0 opens, i
        // 2 closes, i 4 opens, since i % 4 is 0 only on every other pair.
        for (int i = 0; i < door.size(); i += 2) {
            boolean opens = i % 4 == 0;
            assertEquals("[block] 1 62 3: oak_door{open=" + opens + "}", door.get(i));
            assertEquals("[sound] minecraft:block.wooden_door." + (opens ? "open" : "close"), door.get(i + 1));
        }
    }
}
