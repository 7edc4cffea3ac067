// Stand-in for Minecraft's dedicated server: loads the mod classes it is given, runs console lines as commands
// (a line ending in Tab prints completions).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;

public final class Main {
    private Main() {
    }

    public static void main(String[] modClasses) throws Exception {
        for (String name : modClasses) {
            Class.forName(name).getConstructor().newInstance();
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Listeners get null registry access and environment, which Minecraft supplies.
        CommandRegistrationEvent.EVENT.forEach(l -> l.register(dispatcher, null, null));
        CommandSourceStack console = new CommandSourceStack(message -> System.out.println(message.text()));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                if (line.endsWith("\t")) {
                    System.out.println(dispatcher.getCompletionSuggestions(line.substring(0, line.length() - 1), console).list());
                } else {
                    dispatcher.execute(line, console);
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
