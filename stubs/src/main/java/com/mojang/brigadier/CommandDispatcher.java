// Stand-in for the host's Brigadier: holds the registered literal trees and runs a command line.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final Map<String, CommandNode<S>> roots = new LinkedHashMap<>();

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        // A second literal of the same name replaces the first here; Brigadier merges them.
        roots.put(node.getName(), node);
        return node;
    }

    /** Parses the words of the line against the tree and runs the deepest node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        CommandNode<S> node = roots.get(words[0]);
        if (node == null || !node.canUse(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            CommandNode<S> next = null;
            // The first usable child accepting the word wins; Brigadier tries a matching literal
            // first.
            for (CommandNode<S> child : node.getChildren()) {
                if (child.canUse(source) && child.accepts(words[i])) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Incorrect argument for command: " + words[i]);
            }
            next.parse(words[i], arguments);
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
