// Stand-in for Forge's mod loading context: no events are posted here.
package net.minecraftforge.fml.javafmlmod;

public final class FMLJavaModLoadingContext {
    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext();
    }

    public Object getModEventBus() {
        return new Object();
    }
}
