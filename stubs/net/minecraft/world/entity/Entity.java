package net.minecraft.world.entity;

/** Minecraft stand-in. */
public class Entity {
    private float f_19857_, f_19858_;
    public boolean f_19861_;

    public float m_146908_() { return f_19857_; }
    public float m_146909_() { return f_19858_; }
    public boolean m_20096_() { return f_19861_; }

    /**
     * Adds turns unscaled; Minecraft scales them by 0.15 and clamps pitch to ±90.
     */
    public void turn(double yaw, double pitch) {
        f_19857_ += (float) yaw;
        f_19858_ += (float) pitch;
    }
}
