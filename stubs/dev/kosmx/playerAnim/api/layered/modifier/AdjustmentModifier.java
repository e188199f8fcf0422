package dev.kosmx.playerAnim.api.layered.modifier;

import dev.kosmx.playerAnim.core.util.Vec3f;

/** playerAnimator stand-in. */
public class AdjustmentModifier {
    public record PartModifier(Vec3f rotation, Vec3f offset) {}
}
