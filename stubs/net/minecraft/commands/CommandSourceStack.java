// Stand-in for Minecraft's CommandSourceStack: m_288197_ (sendSuccess), m_81352_ (sendFailure).
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<Component> output) {
    /**
     * broadcastToOps is ignored; Minecraft also informs operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        output.accept(message.get());
    }

    public void m_81352_(Component message) {
        output.accept(message);
    }
}
