/*
 * Drives the nightlib command through the shared test dispatcher and checks the chat lines it
 * sends. The @BeforeAll step builds the mod, fires the registration listeners into the dispatcher
 * and checks the empty listing. It then registers two mods with sections and errors, and every
 * test reads that shared state.
 */
package net.drameto.nightlib.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.CommandDispatcher;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import java.util.ArrayList;
import java.util.List;
import net.drameto.nightlib.forge.NightlibForge;
import net.drameto.nightlib.profiler.ModUsageRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NightlibCommandTest {
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    final List<Component> out = new ArrayList<>();

    @BeforeAll
    static void startServer() {
        new NightlibForge();
        CommandRegistrationEvent.EVENT.forEach(l -> l.register(DISPATCHER, null, null));
        NightlibCommandTest empty = new NightlibCommandTest();
        // This runs before any register call, so the listing is empty and the command returns 0.
        assertEquals(0, empty.run("nightlib mods"));
        assertEquals(List.of("No mods are currently registered with NightLib."), empty.lines());
        var lib = ModUsageRegistry.register("nightlib", "https://support.example");
        lib.recordSection("tick", 1_000_000);
        lib.recordSection("tick", 2_000_000);
        lib.recordSection("io", 500_000);
        lib.reportError(new IllegalStateException("boom"));
        // ghost has no support URL, no sections and an exception without a message, which covers
        // the null cases in the info output.
        ModUsageRegistry.register("ghost", null).reportError(new RuntimeException());
    }

    int run(String command) {
        return DISPATCHER.execute(command, new CommandSourceStack(out::add));
    }

    List<String> lines() {
        // Strips the " Ns ago" age from each line so the checks do not depend on elapsed time.
        return out.stream().map(c -> c.text().replaceAll(" \\d+s ago", "")).toList();
    }

    @Test
    void modsAreListedById() {
        assertEquals(2, run("nightlib mods"));
        // Skips the first two lines and checks that ghost comes before nightlib.
        assertEquals(List.of(" - ghost (not currently loaded)", " - nightlib (NightLib) v1.3.0"), lines().subList(2, 4));
    }

    @Test
    void infoShowsSupportErrorsAndSections() {
        run("nightlib info nightlib");
        run("nightlib info ghost");
        // io (0.5 ms) is listed before tick, whose two samples of 1 and 2 ms give avg 1.500ms and
        // total 3.000ms.
        assertEquals(List.of("Support: https://support.example", "", "Errors: 1 reported | last: IllegalStateException (boom) |",
                "Resource usage (via NightLib profiler API):", "", "  io: 1 samples | avg 0.500ms | max 0.500ms | total 0.500ms | last active",
                "  tick: 2 samples | avg 1.500ms | max 2.000ms | total 3.000ms | last active"), lines().subList(3, 10));
        assertEquals(List.of("Errors: 1 reported | last: RuntimeException |",
                "Resource usage: this mod has not reported any usage data to NightLib yet."), lines().subList(15, 17));
    }

    @Test
    void infoOnUnknownIdFails() {
        assertEquals(0, run("nightlib info nothere"));
        // JUnit gives each test its own instance, so out holds only this command's output: exactly
        // one line in this colour.
        assertEquals(List.of(0xFD4E4E), out.stream().map(c -> c.style().color().rgb()).toList());
    }

    @Test
    void infoCompletesRegisteredIds() {
        assertEquals(List.of("nightlib"), DISPATCHER.getCompletionSuggestions("nightlib info n", null).list());
    }
}
