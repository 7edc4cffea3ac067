// Stand-in for Architectury's EventBuses: no events are posted here.
package dev.architectury.platform.forge;

public final class EventBuses {
    private EventBuses() {
    }

    public static void registerModEventBus(String modId, Object bus) {
    }
}
