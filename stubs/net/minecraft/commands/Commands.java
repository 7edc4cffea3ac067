// Stand-in for Minecraft's Commands: m_82127_ is literal(name), m_82129_ is argument(name, type).
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public final class Commands {
    private Commands() {
    }

    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new ArgumentBuilder<>(name, true);
    }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, StringArgumentType type) {
        return new ArgumentBuilder<>(name, false);
    }
}
