package dev.kosmx.playerAnim.core.util;

/** playerAnimator stand-in. */
public record Vec3f(float x, float y, float z) {
    public static final Vec3f ZERO = new Vec3f(0, 0, 0);

    public Vec3f add(Vec3f other) { return new Vec3f(x + other.x, y + other.y, z + other.z); }
}
