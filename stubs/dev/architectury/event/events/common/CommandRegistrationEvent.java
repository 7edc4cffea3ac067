// Stand-in for Architectury's CommandRegistrationEvent: listeners that the server fires once.
package dev.architectury.event.events.common;

import com.mojang.brigadier.CommandDispatcher;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.commands.CommandSourceStack;

public interface CommandRegistrationEvent {
    Listeners EVENT = new Listeners();

    /**
     * Architectury types these CommandBuildContext and CommandSelection; here both are Object.
     */
    void register(CommandDispatcher<CommandSourceStack> dispatcher, Object registryAccess, Object environment);

    final class Listeners extends CopyOnWriteArrayList<CommandRegistrationEvent> {
        public void register(CommandRegistrationEvent listener) {
            add(listener);
        }
    }
}
