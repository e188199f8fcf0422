package com.telbelio.movemod.mixin;

import com.telbelio.movemod.action.DiveAction;
import com.telbelio.movemod.config.MoveConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Poses the player's head while air-diving by overwriting the head part's pitch/yaw
 * rotation after vanilla setupAnim has run.
 *
 * <p>Skipped for the local player in first person. Head angles are clamped by
 * {@link MoveConfig#diveAirHeadMaxPitchDown}, {@link MoveConfig#diveAirHeadMaxPitchUp}
 * and {@link MoveConfig#diveAirHeadMaxYaw}.
 */
@Mixin(value = HumanoidModel.class, priority = 1400)
public abstract class AirDiveHeadPoseMixin {

    /**
     * Head part whose rotation is overwritten below; the other parts keep the pose vanilla
     * setupAnim gave them.
     */
    @Shadow
    public ModelPart f_102808_;

    /**
     * Injecting at TAIL lets these values replace whatever setupAnim already wrote to the head
     * this frame.
     */
    @Inject(
        method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V",
        at = @At("TAIL")
    )
    private void fmm$applyAirDiveHeadPose(
        LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
        float netHeadYaw, float headPitch, CallbackInfo ci
    ) {
        if (!(entity instanceof Player player)) {
            return;
        }
        if (!DiveAction.INSTANCE.isAirDiving(player)) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == player && mc.f_91066_.m_92176_().m_90612_()) {
            return;
        }

        float maxDown = MoveConfig.INSTANCE.diveAirHeadMaxPitchDown.get().floatValue();
        float maxUp = MoveConfig.INSTANCE.diveAirHeadMaxPitchUp.get().floatValue();
        float maxYaw = MoveConfig.INSTANCE.diveAirHeadMaxYaw.get().floatValue();
        // Pitch bounds are asymmetric: with maxUp 20 and maxDown 60, a headPitch of -45 becomes
        // -20 and 50 is left as is.
        float clampedPitch = Mth.m_14036_(headPitch, -maxUp, maxDown);
        float clampedYaw = Mth.m_14036_(netHeadYaw, -maxYaw, maxYaw);

        // Degrees to radians, both angles written as they are.
        f_102808_.f_104203_ = clampedPitch * ((float) Math.PI / 180f);
        f_102808_.f_104204_ = clampedYaw * ((float) Math.PI / 180f);
    }
}
