package net.minecraft.client;

/** Minecraft stand-in. */
public class Options {
    CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { return cameraType; }
}
