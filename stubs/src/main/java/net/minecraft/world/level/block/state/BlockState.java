package net.minecraft.world.level.block.state;

/** Stand-in for Minecraft's BlockState: holds nothing. */
public class BlockState {}
