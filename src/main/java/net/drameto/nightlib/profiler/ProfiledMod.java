/*
 * Tracks one registered mod and the figures it reports from any thread without locks. Each error
 * report swaps the AtomicReference's immutable ErrorStats for a new one with the count raised.
 * Each timing sample is merged into that section's immutable SectionStats in a concurrent map.
 */
package net.drameto.nightlib.profiler;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A registered mod and what it has reported through the profiler API, from any thread.
 */
public final class ProfiledMod {
    private final String modId;
    private final String supportUrl;
    private final long registeredAtMillis = System.currentTimeMillis();
    private final AtomicReference<ErrorStats> errorStats = new AtomicReference<>(new ErrorStats(0, null, null, 0));
    private final Map<String, SectionStats> sections = new ConcurrentHashMap<>();

    ProfiledMod(String modId, String supportUrl) {
        this.modId = modId;
        this.supportUrl = supportUrl;
    }

    public String getModId() {
        return modId;
    }

    public long getRegisteredAtMillis() {
        return registeredAtMillis;
    }

    public Optional<String> getSupportUrl() {
        return Optional.ofNullable(supportUrl);
    }

    public ErrorStats getErrorStats() {
        return errorStats.get();
    }

    public Collection<SectionStats> getSections() {
        // This is a live view of the map, not a copy, so sections added later appear in it.
        return sections.values();
    }

    /** One sample of a section that took {@code nanos}; a new name starts a new section. */
    public void recordSection(String section, long nanos) {
        // Samples of tick at 1,000,000 and then 2,000,000 ns merge into count 2, total 3,000,000
        // and max 2,000,000.
        sections.merge(section, new SectionStats(section, 1, nanos, nanos, System.currentTimeMillis()), SectionStats::plus);
    }

    public void reportError(Throwable error) {
        errorStats.updateAndGet(last -> new ErrorStats(last.getTotalCount() + 1, error.getClass().getSimpleName(),
                error.getMessage(), System.currentTimeMillis()));
    }
}
