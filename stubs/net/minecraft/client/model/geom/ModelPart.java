package net.minecraft.client.model.geom;

/** Minecraft stand-in. */
public class ModelPart {
    public float f_104200_, f_104201_, f_104203_, f_104204_, f_104205_;
}
