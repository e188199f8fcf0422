/*
 * Declares each client option as a double with a default, a minimum and a maximum on one shared
 * ForgeConfigSpec.Builder, then builds SPEC from it. The static order is required. BUILDER must
 * exist before INSTANCE, whose field initialisers define every option on it, and SPEC must be
 * built after INSTANCE, or it would hold no options. Callers read a value with get(), as
 * PeekAction does for peekDistance.
 */
package com.telbelio.movemod.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;

/** The client config; each option is named as its field. */
public class MoveConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final MoveConfig INSTANCE = new MoveConfig();
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public final DoubleValue diveAirViewMaxYawOffset = BUILDER.defineInRange("diveAirViewMaxYawOffset", 60, 0, 180);
    public final DoubleValue diveAirViewMaxPitchOffset = BUILDER.defineInRange("diveAirViewMaxPitchOffset", 30, 0, 180);
    public final DoubleValue diveAirHeadMaxPitchDown = BUILDER.defineInRange("diveAirHeadMaxPitchDown", 60, 0, 90);
    public final DoubleValue diveAirHeadMaxPitchUp = BUILDER.defineInRange("diveAirHeadMaxPitchUp", 20, 0, 90);
    public final DoubleValue diveAirHeadMaxYaw = BUILDER.defineInRange("diveAirHeadMaxYaw", 45, 0, 180);
    public final DoubleValue peekDistance = BUILDER.defineInRange("peekDistance", 0.6, 0, 2);
    public final DoubleValue peekAngleThirdPerson = BUILDER.defineInRange("peekAngleThirdPerson", 20, 0, 90);
    public final DoubleValue peekSinkMax = BUILDER.defineInRange("peekSinkMax", 1, 0, 4);
    public final DoubleValue peekModelOffset = BUILDER.defineInRange("peekModelOffset", 0.5, 0, 4);
    public final DoubleValue peekTaczLateralScale = BUILDER.defineInRange("peekTaczLateralScale", 1, 0, 4);
}
