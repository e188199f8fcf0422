package net.minecraftforge.fml.config;

/** Forge stand-in. */
public class ModConfig {
    /**
     * Forge also has COMMON and SERVER types.
     */
    public enum Type { CLIENT }
}
