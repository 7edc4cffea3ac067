// Stand-in for Brigadier's literal and argument builders; a builder is also the tree's node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

public final class ArgumentBuilder<S> {
    public final String name;
    public final boolean literal;
    /** Literals under their names, the argument child under "". */
    public final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    public ToIntFunction<CommandContext<S>> command;
    public BiFunction<CommandContext<S>, SuggestionsBuilder, ?> suggestions;

    public ArgumentBuilder(String name, boolean literal) {
        this.name = name;
        this.literal = literal;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        // A second argument child replaces the first under the shared key "", whereas Brigadier
        // keeps each child under its own name.
        children.put(child.literal ? child.name : "", child);
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, ?> provider) {
        suggestions = provider;
        return this;
    }
}
