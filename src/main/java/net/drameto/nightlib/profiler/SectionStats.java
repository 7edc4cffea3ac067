package net.drameto.nightlib.profiler;

/**
 * Timings of one named section of a mod: an immutable snapshot, replaced as samples arrive.
 */
public record SectionStats(String getName, long getCount, long getTotalNanos, long getMaxNanos, long getLastRecordedMillis) {
    SectionStats plus(SectionStats sample) {
        return new SectionStats(getName, getCount + sample.getCount, getTotalNanos + sample.getTotalNanos,
                Math.max(getMaxNanos, sample.getMaxNanos), sample.getLastRecordedMillis);
    }

    /** Whole nanoseconds. */
    public long getAverageNanos() {
        return getTotalNanos / getCount;
    }
}
