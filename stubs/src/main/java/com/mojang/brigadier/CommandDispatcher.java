// Stand-in for Brigadier's CommandDispatcher: runs registered literal commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // In this stub the whole trimmed input must equal one registered literal; Brigadier parses
        // it word by word into argument and child nodes.
        LiteralArgumentBuilder<S> command = literals.get(input.trim());
        if (command == null || !command.getRequirement().test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        if (command.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return command.getCommand().run(new CommandContext<>(source));
    }
}
