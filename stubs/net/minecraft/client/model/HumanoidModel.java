package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** Minecraft stand-in. */
public class HumanoidModel<T extends LivingEntity> {
    public ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_;

    /**
     * Rebuilds every part on each call and poses only the head, hat and arms, unlike Minecraft's.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_ = new ModelPart();
        f_102809_ = new ModelPart();
        f_102810_ = new ModelPart();
        f_102811_ = new ModelPart();
        f_102812_ = new ModelPart();
        f_102808_.f_104203_ = f_102809_.f_104203_ = (float) Math.toRadians(headPitch);
        f_102808_.f_104204_ = f_102809_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102811_.f_104200_ = -5f;
        f_102812_.f_104200_ = 5f;
        f_102811_.f_104201_ = f_102812_.f_104201_ = 2f;
    }
}
