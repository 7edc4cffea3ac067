package net.drameto.nightlib.forge;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.drameto.nightlib.Nightlib;

@Mod("nightlib")
public final class NightlibForge {
    public NightlibForge() {
        // Tell Architectury which event bus belongs to this mod.
        EventBuses.registerModEventBus("nightlib", FMLJavaModLoadingContext.get().getModEventBus());

        // Run our common setup.
        Nightlib.init();
    }
}
