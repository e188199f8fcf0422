/*
 * Rewrites the yaw and pitch deltas passed to Entity.turn for a LocalPlayer whose DiveAction
 * viewStart is non-null, keeping the resulting view within a configured offset of that stored
 * start view. Each axis has its own injector and its own config limit. Other entities, a null
 * start, and a limit of 180 or more leave the delta untouched, while a limit of 0 or less returns
 * zero.
 */
package com.telbelio.movemod.mixin;

import com.telbelio.movemod.action.DiveAction;
import com.telbelio.movemod.config.MoveConfig;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * While air-diving, clamp how far the player's view can deviate from the snapshot
 * taken when the dive began (see {@link DiveAction#viewStart}).
 *
 * <p>Limits come from {@link MoveConfig#diveAirViewMaxYawOffset} and
 * {@link MoveConfig#diveAirViewMaxPitchOffset}; a limit of 180 or more disables the clamp,
 * a limit of 0 or less blocks turning on that axis.
 */
@Mixin(Entity.class)
public abstract class AirDiveViewClampMixin {

    /**
     * ordinal 0 selects the first double argument of turn, the yaw delta.
     */
    @ModifyVariable(
        method = "turn(DD)V",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0
    )
    private double fmm$clampYawDelta(double yawDelta) {
        if (!((Object) this instanceof LocalPlayer player)) {
            return yawDelta;
        }
        float[] start = DiveAction.INSTANCE.viewStart(player);
        if (start == null) {
            return yawDelta;
        }
        float max = MoveConfig.INSTANCE.diveAirViewMaxYawOffset.get().floatValue();
        if (max >= 180f) {
            return yawDelta;
        }
        if (max <= 0f) {
            return 0d;
        }
        // Works on the absolute target angle, so the limit is measured against start[0] on every
        // call rather than against each single delta.
        float currentYaw = player.m_146908_();
        float targetYaw = currentYaw + (float) yawDelta;
        float offset = Mth.m_14177_(targetYaw - start[0]);
        float clampedOffset = Mth.m_14036_(offset, -max, max);
        float clampedTargetYaw = start[0] + clampedOffset;
        // Converted back into a delta relative to the current yaw, the same form the argument had
        // on entry.
        return Mth.m_14177_(clampedTargetYaw - currentYaw);
    }

    /**
     * ordinal 1 selects the second double argument, the pitch delta.
     */
    @ModifyVariable(
        method = "turn(DD)V",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 1
    )
    private double fmm$clampPitchDelta(double pitchDelta) {
        if (!((Object) this instanceof LocalPlayer player)) {
            return pitchDelta;
        }
        float[] start = DiveAction.INSTANCE.viewStart(player);
        if (start == null) {
            return pitchDelta;
        }
        float max = MoveConfig.INSTANCE.diveAirViewMaxPitchOffset.get().floatValue();
        if (max >= 180f) {
            return pitchDelta;
        }
        if (max <= 0f) {
            return 0d;
        }
        float currentPitch = player.m_146909_();
        float targetPitch = currentPitch + (float) pitchDelta;
        // Unlike yaw, the pitch offset is not passed through Mth.m_14177_. Example: current 10,
        // delta 30, start 0 and limit 20 give an offset of 40; bounded to 20, the returned delta
        // is 20 - 10 = 10.
        float offset = targetPitch - start[1];
        float clampedOffset = Mth.m_14036_(offset, -max, max);
        float clampedTargetPitch = start[1] + clampedOffset;
        return clampedTargetPitch - currentPitch;
    }
}
