/*
 * Drives the mod through Main.run, which treats each string as one command line and returns
 * everything printed, then compares that text or the output of two runs. Each run gets a new
 * player with all keys released, but values changed with "set" persist across runs, so a test that
 * changes one sets it back.
 */
package com.telbelio.movemod;

import static net.minecraft.client.main.Main.run;
import static org.junit.Assert.*;

import org.junit.Test;

public class MoveModTest {
    private static final String DIVE = "press key.fmm.dive", PEEK = "press key.fmm.peek_right";

    @Test
    public void airDiveClampsTheViewUntilLanding() throws Exception {
        // Expects the first turn to be held to 60, 30 and the second to move yaw only, to 160. The
        // turn after landing and a tick should add the full 100, 100.
        assertEquals("view 60.000 30.000\nview 160.000 30.000\nview 260.000 130.000\n", run("jump", DIVE, "tick", "turn 100 100",
                "set diveAirViewMaxYawOffset 180", "set diveAirViewMaxPitchOffset 0", "turn 100 100", "set diveAirViewMaxYawOffset 60",
                "set diveAirViewMaxPitchOffset 30", "land", "tick", "turn 100 100"));
    }

    @Test
    public void airDiveClampsTheHeadInThirdPerson() throws Exception {
        // -0.349 and 0.785 rad are 20 and 45 degrees, the diveAirHeadMaxPitchUp and
        // diveAirHeadMaxYaw defaults. The second assertion runs in first person and expects a dive
        // with a peek held to render like no action at all.
        assertTrue(run("camera third", "jump", DIVE, "tick", "render 90 -45").startsWith("head x=0.000 y=0.000 xRot=-0.349 yRot=0.785"));
        assertEquals(run("render 90 -45"), run("jump", DIVE, PEEK, "tick 4", "render 90 -45"));
    }

    @Test
    public void peekLeansAndSinksTheUpperBody() throws Exception {
        // Two ticks at frame 0.5 put the smoothed offset at 0.225, halfway between 0.15 and 0.3.
        assertTrue(run("camera third", PEEK, "tick 2", "frame 0.5", "render 0 0").contains("body x=-1.566 y=0.478 xRot=0.000 yRot=0.000 zRot=-0.131"));
        assertEquals(run("render 0 0"), run("camera third", PEEK, "tick 4", "set peekDistance 0", "render 0 0", "set peekDistance 0.6"));
    }

    @Test
    public void taczBodyGetsThePeek() throws Exception {
        // -0.349 rad is 20 degrees, equal to the peekAngleThirdPerson default, and 0.500 equals
        // the peekModelOffset default. After the key is released and four ticks pass, the body
        // shows only yaw 90.
        assertEquals("view 90.000 0.000\ntacz rotation=0.000,1.571,-0.349 offset=0.500,0.000,0.000\ntacz empty\n"
                + "tacz rotation=0.000,1.571,0.000 offset=0.000,0.000,0.000\n",
                run("turn 90 0", PEEK, "tick 4", "tacz body", "tacz head", "release key.fmm.peek_right", "tick 4", "tacz body"));
    }
}
