/*
 * Checks the ritual, nine gold blocks under netherrack with fire on top and four redstone torches
 * around it. Using the netherrack or hitting the fire awakens the world, and leaving out any one
 * piece does nothing. The complete case also checks the lightning, the spawned Herobrine, the
 * storm, the torches going out, the raised structure and the join message, which appears only
 * once.
 */
package com.norvitec.herobrinepower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** The ritual that awakens the world, and each way it can fall short. */
class RitualTest {
    /**
     * The four block sets a raised structure may consist of; the set placed must equal one of them
     * exactly.
     */
    private static final List<Set<String>> STRUCTURES = List.of(Set.of("sandstone"), Set.of("netherrack", "redstone_torch"),
            Set.of("mossy_cobblestone", "water", "cobblestone"), Set.of("netherrack", "soul_sand", "fire", "redstone_torch"));

    @Test
    void completeRitualAwakensTheWorldAndHerobrineJoinsOnce() {
        Main game = Main.start();
        // Out of reach of the structure it raises near the player.
        Play.run(game, Play.ritual(20, 64, 20));
        List<String> torches = new ArrayList<>();
        // Nine torches from x -4 to 4 along z -3, for the ritual to put out.
        for (int i = 0; i < 9; i++) {
            torches.add("place " + (i - 4) + " 64 -3 torch");
        }
        Play.run(game, torches);

        List<String> shown = game.run("use 20 64 20");
        assertTrue(shown.contains("[spawned] minecraft:lightning_bolt at 20.50 64.00 20.50"));
        assertTrue(shown.stream().anyMatch(line -> line.startsWith("[spawned] herobrinepower:herobrine at 20.50 65.60 20.50, named \"Herobrine\"")));
        assertTrue(shown.contains("[weather] thunderstorm for 1200 ticks"));
        // Eight air lines are counted along z -3.
        assertEquals(8, Play.count(shown, " 64 -3: air"), "up to 8 torches go out");
        // Names of every non-air block the use placed, taken after ": " in each block line.
        Set<String> placed = shown.stream().filter(line -> line.startsWith("[block]") && !line.endsWith(": air"))
                .map(line -> line.substring(line.indexOf(": ") + 2)).collect(Collectors.toSet());
        assertTrue(STRUCTURES.contains(placed), placed.toString());
        assertEquals(1, Play.count(shown, "[chat] Herobrine joined the game (yellow)"));

        // Left-clicking the fire block above repeats the strike.
        shown = game.run("attack 20 65 20");
        assertTrue(shown.contains("[spawned] minecraft:lightning_bolt at 20.50 64.00 20.50"), "clicking the fire works too");
        assertEquals(0, Play.count(shown, "Herobrine joined the game"), "once per world");
    }

    @Test
    void incompleteRitualDoesNothing() {
        // Without a gold corner, the netherrack, the fire or a torch.
        for (int missing : new int[] {0, 9, 10, 14}) {
            Main game = Main.start();
            // A mutable copy, so remove(int) can drop the line at that index.
            List<String> lines = new ArrayList<>(Play.ritual(5, 64, 5));
            lines.remove(missing);
            Play.run(game, lines);
            // Both the use on the netherrack and the hit on the fire must show nothing at all.
            List<String> shown = Play.run(game, List.of("use 5 64 5", "attack 5 65 5"));
            assertEquals(List.of(), shown, "missing " + Play.ritual(5, 64, 5).get(missing));
            assertFalse(game.level().getWeather().equals("thunderstorm"));
        }
    }
}
