// Stand-in for Brigadier's CommandDispatcher: walks the command tree one space-separated word at a time.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.HashMap;
import java.util.Optional;

public final class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        // Unknown or incomplete input throws IllegalArgumentException here, where Brigadier throws
        // CommandSyntaxException.
        return Optional.ofNullable(walk(input.trim().split(" +"), 0, context).command)
                .orElseThrow(() -> new IllegalArgumentException("Incomplete command: " + input)).applyAsInt(context);
    }

    /**
     * Takes raw text and returns the suggestions already joined, where Brigadier takes parse
     * results and returns a future.
     */
    public Suggestions getCompletionSuggestions(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = input.split(" ", -1);
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
        for (ArgumentBuilder<S> child : walk(words, 1, context).children.values()) {
            if (child.suggestions != null) {
                child.suggestions.apply(context, builder);
            } else if (child.literal && child.name.startsWith(builder.getRemaining())) {
                builder.suggest(child.name);
            }
        }
        return builder.buildFuture().join();
    }

    private ArgumentBuilder<S> walk(String[] words, int partial, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - partial; i++) {
            ArgumentBuilder<S> next = node.children.get(words[i]);
            if (next == null && (next = node.children.get("")) != null) {
                context.arguments().put(next.name, words[i]);
            }
            if (next == null) {
                throw new IllegalArgumentException("Unknown command at '" + words[i] + "'");
            }
            node = next;
        }
        return node;
    }
}
