package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

/** Minecraft stand-in. */
public class Player extends LivingEntity {}
