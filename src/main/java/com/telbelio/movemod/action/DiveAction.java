package com.telbelio.movemod.action;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/** The air dive: the key off the ground starts one; the ground ends it. */
public class DiveAction {

    public static final DiveAction INSTANCE = new DiveAction();

    /** Each diving player's view {yaw, pitch} at its start. */
    private final Map<Player, float[]> viewStarts = new WeakHashMap<>();

    public void tick(Player player, boolean diveKeyDown) {
        if (player.m_20096_()) viewStarts.remove(player);
        else if (diveKeyDown) viewStarts.putIfAbsent(player, new float[] {player.m_146908_(), player.m_146909_()});
    }

    public boolean isAirDiving(Player player) { return viewStarts.containsKey(player); }
    public float[] viewStart(Player player) { return viewStarts.get(player); }
}
