package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Forge stand-in. */
public class ForgeConfigSpec {
    public static final Map<String, DoubleValue> OPTIONS = new HashMap<>();

    public static class Builder {
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }

        /**
         * Ignores min and max; Forge checks them when the config loads.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue();
            value.set(defaultValue);
            OPTIONS.put(name, value);
            return value;
        }
    }

    public static class DoubleValue extends AtomicReference<Double> {}
}
