package net.drameto.nightlib;

import net.drameto.nightlib.command.NightlibCommand;

/**
 * Common setup, run by each platform's entry class.
 */
public final class Nightlib {
    private Nightlib() {
    }

    public static void init() {
        NightlibCommand.register();
    }
}
