/*
 * Keeps a per-player sideways lean that tick moves toward -peekDistance, 0 or +peekDistance
 * according to the held keys, and that smoothOffset interpolates between ticks for rendering. tick
 * must run once per game tick, and every public method creates the player's State if it is absent.
 */
package com.telbelio.movemod.action;

import com.telbelio.movemod.config.MoveConfig;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/** The peek: a held key leans left (-1) or right (+1), up to peekDistance. */
public class PeekAction {

    public static final PeekAction INSTANCE = new PeekAction();

    /** Share of peekDistance moved per tick. */
    private static final double STEP = 0.25;

    private final Map<Player, State> states = new WeakHashMap<>();

    private static class State {
        int direction;
        double offset, previousOffset;
    }

    public void tick(Player player, boolean leftDown, boolean rightDown) {
        State state = state(player);
        // Both keys held, or neither, gives 0, so the target is the centre.
        state.direction = (rightDown ? 1 : 0) - (leftDown ? 1 : 0);
        double distance = MoveConfig.INSTANCE.peekDistance.get(), step = STEP * distance;
        state.previousOffset = state.offset;
        // The move is clamped to plus or minus step: with peekDistance 0.6 and right held, offset
        // goes 0.15, 0.3, 0.45, 0.6 and then stays there.
        state.offset += Math.max(-step, Math.min(step, state.direction * distance - state.offset));
    }

    /**
     * For example, offsets 0.15 then 0.3 at partialTick 0.5 give 0.225; partialTick 0 gives the
     * previous tick's offset and 1 the current one.
     */
    public double smoothOffset(Player player, float partialTick) {
        State state = state(player);
        return state.previousOffset + (state.offset - state.previousOffset) * partialTick;
    }

    public boolean isPeeking(Player player) { return state(player).direction != 0; }
    public boolean isPeekActive(Player player) { return isPeeking(player) || state(player).offset != 0; }
    private State state(Player player) { return states.computeIfAbsent(player, p -> new State()); }
}
