// Stand-in for Minecraft's Component: m_237113_ is literal, m_237119_ empty, m_130938_ withStyle.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record Component(String text, Style style) {
    public static Component m_237113_(String text) {
        return new Component(text, new Style(null, false));
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public Component m_130938_(UnaryOperator<Style> change) {
        return new Component(text, change.apply(style));
    }
}
