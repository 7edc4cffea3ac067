/*
 * Registers the /nightlib command tree, with a `mods` subcommand that lists every mod known to
 * ModUsageRegistry and an `info <mod>` subcommand that prints one mod's registration age, support
 * URL, error summary and profiled sections. Both handlers read the registry at run time and enrich
 * each entry with Architectury's Platform mod lookup, which may be empty for ids that are
 * registered but not loaded. Output goes to the command source one coloured chat line at a time
 * through the small send helpers, and times are turned into text by formatMillis and formatAgo.
 */
package net.drameto.nightlib.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.platform.Mod;
import dev.architectury.platform.Platform;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.drameto.nightlib.profiler.ErrorStats;
import net.drameto.nightlib.profiler.ModUsageRegistry;
import net.drameto.nightlib.profiler.ProfiledMod;
import net.drameto.nightlib.profiler.SectionStats;

/**
 * {@code /nightlib} root command: lists the mods registered with NightLib and
 * shows their registration time, support URL, reported errors and resource
 * usage sections.
 */
public final class NightlibCommand {

    /**
     * RGB colours for the different kinds of output line, passed to TextColor when each line is
     * built.
     */
    private static final int COLOR_TITLE = 0x54F45F;
    private static final int COLOR_REGISTERED = 0xF4FD4E;
    private static final int COLOR_SUPPORT = 0xFD4ED5;
    private static final int COLOR_ERROR = 0xFD4E4E;
    private static final int COLOR_RESOURCE = 0xAEFCFC;
    private static final int COLOR_MOD_LIST = 0xDBCDF0;
    private static final int COLOR_MUTED = 0x9A9A9A;

    private NightlibCommand() {
    }

    /**
     * The listener builds the tree again each time the registration event fires. The `mod`
     * argument is a single word, so the ids it accepts are limited to the characters that
     * StringArgumentType.word() allows.
     */
    public static void register() {
        CommandRegistrationEvent.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(
                Commands.m_82127_("nightlib")
                    .then(Commands.m_82127_("mods")
                        .executes(NightlibCommand::listMods))
                    .then(Commands.m_82127_("info")
                        .then(Commands.m_82129_("mod", StringArgumentType.word())
                            .suggests(NightlibCommand::suggestRegisteredMods)
                            .executes(NightlibCommand::showModInfo)))
            )
        );
    }

    /**
     * Offers the id of each mod currently in the registry as a completion for the `info` argument.
     */
    private static CompletableFuture<Suggestions> suggestRegisteredMods(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.m_82981_(
                ModUsageRegistry.getAll().stream().map(ProfiledMod::getModId),
                builder
        );
    }

    private static int listMods(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        // Copies the registry's collection into a new list, so sorting by id never changes the
        // collection that getAll returns.
        List<ProfiledMod> mods = new ArrayList<>(ModUsageRegistry.getAll());
        mods.sort(Comparator.comparing(ProfiledMod::getModId));

        // With nothing registered, one muted line is sent and the command result is 0.
        if (mods.isEmpty()) {
            sendLine(source, "No mods are currently registered with NightLib.", COLOR_MUTED);
            return 0;
        }

        sendHeader(source, "NightLib - Registered mods (" + mods.size() + ")", COLOR_TITLE);
        sendBlank(source);
        for (ProfiledMod mod : mods) {
            // A registered id need not belong to a loaded mod, so the name and version are shown
            // only when the platform knows the id.
            Optional<Mod> platformMod = Platform.getOptionalMod(mod.getModId());
            String line;
            if (platformMod.isPresent()) {
                Mod pm = platformMod.get();
                line = " - " + mod.getModId() + " (" + pm.getName() + ") v" + pm.getVersion();
            } else {
                line = " - " + mod.getModId() + " (not currently loaded)";
            }
            sendLine(source, line, COLOR_MOD_LIST);
        }
        // The command result is the number of listed mods, one per line after the header.
        return mods.size();
    }

    private static int showModInfo(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        String requestedId = StringArgumentType.getString(ctx, "mod");

        Optional<ProfiledMod> profiledOpt = ModUsageRegistry.get(requestedId);
        if (profiledOpt.isEmpty()) {
            // An unknown id gets a red, non-bold message and a result of 0, and no further output
            // is sent.
            source.m_81352_(colored(
                    "Mod '" + requestedId + "' is not registered with NightLib. Run /nightlib mods to see the list of registered mods.",
                    COLOR_ERROR, false));
            return 0;
        }

        ProfiledMod profiled = profiledOpt.get();
        Optional<Mod> platformMod = Platform.getOptionalMod(requestedId);
        // The header uses the platform's display name and falls back to the raw id when the mod is
        // not loaded.
        String displayName = platformMod.map(Mod::getName).orElse(requestedId);

        sendHeader(source, "Information about " + displayName, COLOR_TITLE);
        sendBlank(source);

        if (platformMod.isEmpty()) {
            sendLine(source, "(Registered with NightLib, but not currently loaded on this platform.)", COLOR_MUTED);
        }

        sendLine(source, "Registered with NightLib: " + formatAgo(profiled.getRegisteredAtMillis()), COLOR_REGISTERED);

        profiled.getSupportUrl().ifPresent(url ->
                sendLine(source, "Support: " + url, COLOR_SUPPORT));

        sendBlank(source);

        ErrorStats errors = profiled.getErrorStats();
        if (errors.hasErrors()) {
            // %,d groups digits, so 12345 errors print as "12,345". The last message is appended
            // in parentheses only when it is not null.
            String errorLine = String.format(
                    "Errors: %,d reported | last: %s%s | %s",
                    errors.getTotalCount(),
                    errors.getLastErrorType(),
                    errors.getLastErrorMessage() != null ? " (" + errors.getLastErrorMessage() + ")" : "",
                    formatAgo(errors.getLastErrorMillis())
            );
            sendLine(source, errorLine, COLOR_ERROR);
        }

        // Sections are copied and then sorted by name, so the order of the lines does not depend
        // on the registry's internal order.
        List<SectionStats> sections = new ArrayList<>(profiled.getSections());
        if (sections.isEmpty()) {
            sendLine(source, "Resource usage: this mod has not reported any usage data to NightLib yet.", COLOR_MUTED);
        } else {
            sections.sort(Comparator.comparing(SectionStats::getName));
            sendLine(source, "Resource usage (via NightLib profiler API):", COLOR_RESOURCE);
            sendBlank(source);
            for (SectionStats stats : sections) {
                // Average, max and total are stored in nanoseconds and converted to milliseconds
                // by formatMillis.
                String line = String.format(
                        "  %s: %,d samples | avg %s | max %s | total %s | last active %s",
                        stats.getName(),
                        stats.getCount(),
                        formatMillis(stats.getAverageNanos()),
                        formatMillis(stats.getMaxNanos()),
                        formatMillis(stats.getTotalNanos()),
                        formatAgo(stats.getLastRecordedMillis())
                );
                sendLine(source, line, COLOR_RESOURCE);
            }
        }

        // The result is 1 whenever the mod is found, whether or not any sections were reported.
        return 1;
    }

    /**
     * sendLine and sendHeader differ only in the bold flag. The text goes in through a supplier,
     * so the component is built only when the source asks for it.
     */
    private static void sendLine(CommandSourceStack source, String text, int rgb) {
        source.m_288197_(() -> colored(text, rgb, false), false);
    }

    private static void sendHeader(CommandSourceStack source, String text, int rgb) {
        source.m_288197_(() -> colored(text, rgb, true), false);
    }

    private static void sendBlank(CommandSourceStack source) {
        source.m_288197_(Component::m_237119_, false);
    }

    private static Component colored(String text, int rgb, boolean bold) {
        return Component.m_237113_(text).m_130938_(style -> style
                .m_131148_(TextColor.m_131266_(rgb))
                .m_131136_(bold));
    }

    /**
     * Takes nanoseconds and prints milliseconds with three decimals, so 1_500_000 ns becomes
     * "1.500ms".
     */
    private static String formatMillis(long nanos) {
        return String.format("%.3fms", nanos / 1_000_000.0);
    }

    /**
     * The difference is clamped at zero, so a timestamp in the future reads "0s ago". For example,
     * 3725 s gives 1 h, 2 m and 5 s, which prints "1h 2m 5s ago". Minutes appear whenever hours
     * do, so 3605 s prints "1h 0m 5s ago", while 65 s prints "1m 5s ago".
     */
    private static String formatAgo(long millis) {
        long deltaSeconds = Math.max(0, System.currentTimeMillis() - millis) / 1000L;
        long hours = deltaSeconds / 3600L;
        long minutes = (deltaSeconds % 3600L) / 60L;
        long seconds = deltaSeconds % 60L;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("h ");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("m ");
        }
        sb.append(seconds).append("s ago");
        return sb.toString();
    }
}
