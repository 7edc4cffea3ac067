// Stand-in for Architectury's Mod: a loaded mod's name and version.
package dev.architectury.platform;

public record Mod(String getName, String getVersion) {
}
