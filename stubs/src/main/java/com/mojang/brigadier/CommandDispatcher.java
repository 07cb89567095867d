// Stand-in for brigadier's CommandDispatcher: literal commands without arguments.
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command); }

	/** Runs the command the input names, if the source may; anything else is an unknown command. */
	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> command = commands.get(input.trim());
		if (command == null || command.command == null || !command.requirement.test(source))
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return command.command.run(new CommandContext<>(source));
	}
}
