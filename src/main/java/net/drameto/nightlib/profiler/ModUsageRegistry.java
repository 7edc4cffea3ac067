package net.drameto.nightlib.profiler;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mods registered with NightLib. Concurrent, since Forge constructs mods in parallel.
 */
public final class ModUsageRegistry {
    private static final Map<String, ProfiledMod> MODS = new ConcurrentHashMap<>();

    private ModUsageRegistry() {
    }

    /** Registering an id again returns the mod already registered; supportUrl may be null. */
    public static ProfiledMod register(String modId, String supportUrl) {
        return MODS.computeIfAbsent(modId, id -> new ProfiledMod(id, supportUrl));
    }

    public static Optional<ProfiledMod> get(String modId) {
        return Optional.ofNullable(MODS.get(modId));
    }

    /** A read-only copy. */
    public static List<ProfiledMod> getAll() {
        return List.copyOf(MODS.values());
    }
}
