// Stand-in for Brigadier's SuggestionsBuilder: collects completions for the partly typed word.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public record SuggestionsBuilder(String getRemaining, List<String> list) {
    public SuggestionsBuilder(String remaining) {
        this(remaining, new ArrayList<>());
    }

    public SuggestionsBuilder suggest(String text) {
        // Adds text equal to the remaining input too; Brigadier skips it.
        list.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(list));
    }
}
