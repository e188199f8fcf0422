package com.tacz.guns.compat.playeranimator.animation;

import dev.kosmx.playerAnim.api.layered.modifier.AdjustmentModifier.PartModifier;
import dev.kosmx.playerAnim.core.util.Vec3f;
import java.util.Optional;
import net.minecraft.world.entity.player.Player;

/** TACZ stand-in. */
public class AdjustmentYRotModifier {
    private Player player;

    public AdjustmentYRotModifier(Player player) { this.player = player; }

    public Optional<PartModifier> apply(String partName) {
        Vec3f rotation = new Vec3f(0f, (float) Math.toRadians(player.m_146908_()), 0f);
        return Optional.of(new PartModifier(rotation, Vec3f.ZERO)).filter(part -> "body".equals(partName));
    }
}
