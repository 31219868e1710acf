package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level: counts the block updates sent. */
public class Level {
    public int updates;

    public BlockState m_8055_(BlockPos pos) { return new BlockState(); }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { updates++; }
}
