/*
 * Mixin into TACZ's adjustment Y-rotation modifier that, after its apply method returns, adds a
 * peek lean to the body part. The lean is a Z-axis tilt plus a sideways X offset, both scaled by
 * the smoothed peek offset divided by the configured peek distance. Other parts, an inactive peek,
 * a non-positive distance or a near-zero offset leave TACZ's result untouched.
 */
package com.telbelio.movemod.mixin.compat;

import com.telbelio.movemod.action.PeekAction;
import com.telbelio.movemod.config.MoveConfig;

import dev.kosmx.playerAnim.api.layered.modifier.AdjustmentModifier;
import dev.kosmx.playerAnim.core.util.Vec3f;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * TACZ 兼容 Mixin：在 TACZ 的 {@code AdjustmentYRotModifier.apply} 返回结果上，
 * 为 {@code "body"} 部位叠加探头的侧倾旋转与侧向平移。
 */
@Pseudo
@Mixin(targets = "com.tacz.guns.compat.playeranimator.animation.AdjustmentYRotModifier")
public abstract class TaczPeekAdjustMixin {

    /** 所属玩家实例。 */
    @Shadow private Player player;

    /**
     * Runs at RETURN and is cancellable, so setReturnValue can replace TACZ's result.
     */
    @Inject(
        method = "apply",
        at = @At("RETURN"),
        cancellable = true
    )
    private void fmm$addPeekTransform(String partName, CallbackInfoReturnable<Optional<AdjustmentModifier.PartModifier>> cir) {
        if (player == null) return;
        if (!PeekAction.INSTANCE.isPeekActive(player)) return;
        if (!"body".equals(partName)) return;

        Minecraft mc = Minecraft.m_91087_();
        float partialTick = mc.m_91296_();
        double currentOffset = PeekAction.INSTANCE.smoothOffset(player, partialTick);
        double distance = MoveConfig.INSTANCE.peekDistance.get();
        // The distance check prevents division by zero below, and offsets under 1.0E-4 are treated
        // as no lean.
        if (distance <= 0 || Math.abs(currentOffset) < 1.0E-4) return;

        // For example, an offset of 0.3 with a distance of 0.6 gives a ratio of 0.5, and with a
        // third-person angle of 20 that is a 10 degree tilt.
        double ratio = currentOffset / distance;
        float tiltDegrees = (float) (ratio * MoveConfig.INSTANCE.peekAngleThirdPerson.get());
        // The degrees are negated and converted to radians, so 10 degrees becomes about -0.1745.
        float tiltZRad = -tiltDegrees * ((float) Math.PI / 180.0f);
        float translateX = (float) (ratio * MoveConfig.INSTANCE.peekModelOffset.get()
                * MoveConfig.INSTANCE.peekTaczLateralScale.get().floatValue());

        // 原返回值为空时以零向量为基准
        Optional<AdjustmentModifier.PartModifier> original = cir.getReturnValue();
        Vec3f origRot = original.map(AdjustmentModifier.PartModifier::rotation).orElse(Vec3f.ZERO);
        Vec3f origOff = original.map(AdjustmentModifier.PartModifier::offset).orElse(Vec3f.ZERO);

        // The lean is added to TACZ's own rotation and offset rather than replacing them.
        Vec3f newRot = origRot.add(new Vec3f(0, 0, tiltZRad));
        Vec3f newOff = origOff.add(new Vec3f(translateX, 0, 0));
        cir.setReturnValue(Optional.of(new AdjustmentModifier.PartModifier(newRot, newOff)));
    }
}
