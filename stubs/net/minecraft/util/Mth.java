package net.minecraft.util;

/** Minecraft stand-in. */
public class Mth {
    public static float m_14177_(float degrees) { return degrees - 360f * (float) Math.floor((degrees + 180f) / 360f); }
    public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(value, max)); }
    /**
     * Exact here; Minecraft's versions read a sine lookup table.
     */
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
}
