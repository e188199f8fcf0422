package net.minecraft.client;

/** Minecraft stand-in. */
public class KeyMapping {
    final String name;
    boolean down;

    /**
     * Drops keyCode and category, which Minecraft's KeyMapping keeps.
     */
    public KeyMapping(String name, int keyCode, String category) { this.name = name; }

    public boolean m_90857_() { return down; }
}
