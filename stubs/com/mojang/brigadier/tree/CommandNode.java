// Stand-in for Brigadier's CommandNode: a literal (no type) or an argument node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public final Command<S> command;
    public final Predicate<S> requirement;
    public final SuggestionProvider<S> suggestions;
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
        this.suggestions = suggestions;
    }

    /**
     * Takes the first fitting child in registration order, and an argument's parse error throws at
     * once; Brigadier tries every branch and keeps the best parse.
     */
    public CommandNode<S> child(String word, CommandContext<S> context) throws CommandSyntaxException {
        for (CommandNode<S> child : this.children.values()) {
            if (!child.requirement.test(context.getSource())) {
                continue;
            }
            if (child.type == null && child.name.equals(word)) {
                return child;
            }
            if (child.type != null) {
                context.arguments.put(child.name, child.type.parse(word));
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }
}
