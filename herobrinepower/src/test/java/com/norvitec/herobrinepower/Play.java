package com.norvitec.herobrinepower;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

/** What a test types into the launcher, beside the game it plays. */
final class Play {
    /**
     * Static helpers only.
     */
    private Play() {}

    /** Every line that sets up the ritual around the netherrack at x y z, in order: 9 gold, netherrack, fire, 4 torches. */
    static List<String> ritual(int x, int y, int z) {
        List<String> lines = new ArrayList<>();
        // dx is the outer loop, so index 0 is the gold at x - 1, z - 1. The netherrack is index 9,
        // the fire 10 and the torches 11 to 14.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                lines.add("place " + (x + dx) + " " + (y - 1) + " " + (z + dz) + " gold_block");
            }
        }
        lines.add("place " + x + " " + y + " " + z + " netherrack");
        lines.add("place " + x + " " + (y + 1) + " " + z + " fire");
        lines.add("place " + (x - 1) + " " + y + " " + z + " redstone_torch");
        lines.add("place " + (x + 1) + " " + y + " " + z + " redstone_torch");
        lines.add("place " + x + " " + y + " " + (z - 1) + " redstone_torch");
        lines.add("place " + x + " " + y + " " + (z + 1) + " redstone_torch");
        return lines;
    }

    /**
     * Runs the lines in order and returns everything shown, joined in that order.
     */
    static List<String> run(Main game, List<String> lines) {
        List<String> shown = new ArrayList<>();
        lines.forEach(line -> shown.addAll(game.run(line)));
        return shown;
    }

    static List<HerobrineEntity> herobrines(Main game) {
        return game.level().getEntities().stream()
                .filter(HerobrineEntity.class::isInstance).map(HerobrineEntity.class::cast).toList();
    }

    static long count(List<String> shown, String part) {
        // Counts lines that contain the part anywhere, not only whole matches.
        return shown.stream().filter(line -> line.contains(part)).count();
    }
}
