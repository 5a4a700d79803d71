// Stand-in for the host's Brigadier: a literal or an argument in a command tree.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Concrete here, unlike Brigadier's abstract CommandNode; a null type marks a literal, any other
 * an argument.
 */
public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final Predicate<S> requirement;
    /**
     * A plain list, not Brigadier's name-keyed map.
     */
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public List<CommandNode<S>> getChildren() { return children; }
    public boolean canUse(S source) { return requirement.test(source); }

    public boolean accepts(String word) {
        if (type == null) return word.equals(name);
        try {
            type.parse(word);
            return true;
        } catch (CommandSyntaxException e) {
            return false;
        }
    }

    public void parse(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type != null) arguments.put(name, type.parse(word));
    }
}
