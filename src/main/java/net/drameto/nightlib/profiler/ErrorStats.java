package net.drameto.nightlib.profiler;

/**
 * The errors a mod has reported, as an immutable snapshot; the message is null when the last error had none.
 */
public record ErrorStats(long getTotalCount, String getLastErrorType, String getLastErrorMessage, long getLastErrorMillis) {
    public boolean hasErrors() {
        return getTotalCount > 0;
    }
}
