// Stand-in for Brigadier's CommandDispatcher: keeps the command tree, walks a typed line down it and completes it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        // Replaces an earlier node of the same name; Brigadier merges the new node into the
        // existing one instead.
        this.root.children.put(node.name, node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = this.walk(input.split(" "), context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command.run(context);
    }

    /**
     * Takes the raw line and returns a plain list; Brigadier takes ParseResults and returns a
     * future of Suggestions.
     */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = this.walk(Arrays.copyOf(words, words.length - 1), context);
        String partial = words[words.length - 1];
        List<String> result = new ArrayList<>();
        for (CommandNode<S> child : node.children.values()) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child.type == null && child.name.startsWith(partial)) {
                result.add(child.name);
            } else if (child.suggestions != null) {
                result.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder()).join().getList());
            }
        }
        return result;
    }

    private CommandNode<S> walk(String[] words, CommandContext<S> context) throws CommandSyntaxException {
        CommandNode<S> node = this.root;
        for (String word : words) {
            node = node.child(word, context);
        }
        return node;
    }
}
