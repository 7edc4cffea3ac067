// Stand-in for Architectury's Platform: a mod is loaded when a META-INF/mods.toml declares it.
package dev.architectury.platform;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.util.List;
import java.util.Optional;

public final class Platform {
    private Platform() {
    }

    public static Optional<Mod> getOptionalMod(String id) {
        // Reads classpath mods.toml files, not the loader's loaded-mod list.
        return Platform.class.getClassLoader().resources("META-INF/mods.toml")
                .flatMap(url -> new TomlParser().parse(url).<List<Config>>get("mods").stream())
                .filter(mod -> id.equals(mod.get("modId")))
                .map(mod -> new Mod(mod.get("displayName"), mod.get("version")))
                .findFirst();
    }
}
