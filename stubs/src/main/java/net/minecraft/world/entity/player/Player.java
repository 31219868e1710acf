package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Player: creative, sneaking, and the stacks given to it. */
public class Player {
    public boolean creative, sneaking;
    public final List<ItemStack> inventory = new ArrayList<>();

    public boolean m_7500_() { return creative; }

    public boolean m_6144_() { return sneaking; }
}
