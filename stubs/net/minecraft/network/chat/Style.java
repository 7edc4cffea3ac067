// Stand-in for Minecraft's Style: m_131148_ is withColor, m_131136_ withBold.
package net.minecraft.network.chat;

public record Style(TextColor color, boolean bold) {
    public Style m_131148_(TextColor newColor) {
        return new Style(newColor, bold);
    }

    public Style m_131136_(Boolean newBold) {
        return new Style(color, newBold);
    }
}
