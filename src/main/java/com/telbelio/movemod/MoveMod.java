/*
 * Hooks the mod into the client. It registers MoveConfig.SPEC as a client config, hands the three
 * key mappings to RegisterKeyMappingsEvent on the mod bus, and adds a client-tick listener. That
 * listener passes each key's m_90857_() value to DiveAction and PeekAction as their key-down
 * arguments. The mappings are fields, so the objects registered are the same ones read each tick.
 */
package com.telbelio.movemod;

import com.telbelio.movemod.action.DiveAction;
import com.telbelio.movemod.action.PeekAction;
import com.telbelio.movemod.config.MoveConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

/** Registers the config and keys, and ticks the actions. */
@Mod("fmm")
public class MoveMod {

    /**
     * Default keys are V, Z and C, all in one category; the test presses them by these names, as
     * in "press key.fmm.dive".
     */
    private final KeyMapping dive = new KeyMapping("key.fmm.dive", GLFW.GLFW_KEY_V, "key.categories.fmm");
    private final KeyMapping peekLeft = new KeyMapping("key.fmm.peek_left", GLFW.GLFW_KEY_Z, "key.categories.fmm");
    private final KeyMapping peekRight = new KeyMapping("key.fmm.peek_right", GLFW.GLFW_KEY_C, "key.categories.fmm");

    public MoveMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, MoveConfig.SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener((RegisterKeyMappingsEvent event) -> {
            event.register(dive);
            event.register(peekLeft);
            event.register(peekRight);
        });
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent event) -> {
            var player = Minecraft.m_91087_().f_91074_;
            // ClientTickEvent is posted for both START and END, so keeping only END advances each
            // action once per tick; until a player exists, the tick is skipped.
            if (event.phase != TickEvent.Phase.END || player == null) return;
            DiveAction.INSTANCE.tick(player, dive.m_90857_());
            PeekAction.INSTANCE.tick(player, peekLeft.m_90857_(), peekRight.m_90857_());
        });
    }
}
