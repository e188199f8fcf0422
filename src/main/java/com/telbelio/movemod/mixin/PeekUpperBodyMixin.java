/*
 * Leans a player model's upper body sideways while that player peeks: after the model's own
 * animation setup, it scales PeekAction's smoothed offset by the configured peek distance into a
 * roll angle and a sink depth, then swings five model parts around a waist pivot.
 */
package com.telbelio.movemod.mixin;

import com.telbelio.movemod.action.PeekAction;
import com.telbelio.movemod.config.MoveConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 侧身探头——上半身 3D 渲染。
 *
 * 对所有玩家实体（本地 + 远程）都生效：读取 PeekAction.isPeeking(player) + smoothOffset(player)
 * 推算旋转角度与下沉深度。本地玩家处于第一人称时跳过。
 */
@Mixin(HumanoidModel.class)
public abstract class PeekUpperBodyMixin<T extends LivingEntity> {

    /** Y 坐标表示腰部，作为旋转中心。 */
    private static final float WAIST_Y = 12.0f;

    /**
     * Injecting at TAIL means the values set here replace those setupAnim has just assigned to
     * these parts.
     */
    @Inject(method = "setupAnim", at = @At("TAIL"))
    private void fmm$rotateUpperBody(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (!(entity instanceof Player player)) return;
        if (!PeekAction.INSTANCE.isPeeking(player)) return;

        Minecraft mc = Minecraft.m_91087_();
        // 本地玩家第一人称——摄像机从眼睛出发看不到自己的 3D 模型，跳过省点事
        if (mc.f_91074_ == player && mc.f_91066_.m_92176_().m_90612_()) return;

        HumanoidModel<?> self = (HumanoidModel<?>) (Object) this;

        float partial = mc.m_91296_();
        double offset = PeekAction.INSTANCE.smoothOffset(player, partial);
        double max = MoveConfig.INSTANCE.peekDistance.get();
        // A non-positive distance would break the ratio below, and near-zero offsets leave the
        // unmodified pose in place.
        if (max <= 0 || Math.abs(offset) < 1e-4) return;

        float ratio = (float) (Math.abs(offset) / max);
        // Example: offset 0.3, max 0.6 and an angle setting of 20 give a ratio of 0.5 and a 10
        // degree lean; the sign of the offset picks the side.
        float angle = (float) (offset / max * MoveConfig.INSTANCE.peekAngleThirdPerson.get());
        float rad = -angle * 0.017453292F;
        float sink = ratio * MoveConfig.INSTANCE.peekSinkMax.get().floatValue();

        applyWaist(self.f_102810_,  0f, 0f, rad, sink);
        applyWaist(self.f_102808_,  0f, 0f, rad, sink);
        applyWaist(self.f_102809_,  0f, 0f, rad, sink);
        // These two parts start from (-5, 2) and (5, 2), while the other three start from the
        // origin.
        applyWaist(self.f_102811_, -5f, 2f, rad, sink);
        applyWaist(self.f_102812_,  5f, 2f, rad, sink);
    }

    /**
     * Rotates the rest origin around (0, WAIST_Y) and then adds sink; the X and Y positions and
     * the Z rotation are overwritten rather than offset.
     */
    private static void applyWaist(ModelPart part, float origX, float origY, float rad, float sink) {
        float c = Mth.m_14089_(rad);
        float s = Mth.m_14031_(rad);
        float dy = origY - WAIST_Y;
        float nx = origX * c - dy * s;
        float ny = origX * s + dy * c + WAIST_Y;
        part.f_104200_ = nx;
        part.f_104201_ = ny + sink;
        part.f_104205_ = rad;
    }
}
