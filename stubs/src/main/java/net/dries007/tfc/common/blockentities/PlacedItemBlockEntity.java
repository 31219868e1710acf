/*
 * Four slots start as empty air stacks; insertItem fills an empty or same-item slot up to
 * getSlotStackLimit and returns the rest, and extractItem takes at most the slot's count.
 */
package net.dries007.tfc.common.blockentities;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.IItemHandler;

/** Stand-in for the host mod's placed item: four slots of getSlotStackLimit(slot) items. */
public class PlacedItemBlockEntity implements IItemHandler {
    private final Level level;
    private final BlockPos pos;
    private final ItemStack[] stacks = new ItemStack[4];

    public PlacedItemBlockEntity(Level level, BlockPos pos) { this.level = level; this.pos = pos; Arrays.fill(stacks, new ItemStack("air", 0)); }

    public Level m_58904_() { return level; }

    public BlockPos m_58899_() { return pos; }

    public void m_6596_() {}

    public <T> Optional<T> getCapability(Class<T> capability) { return Optional.of(this).filter(capability::isInstance).map(capability::cast); }

    public boolean onRightClick(Player player, ItemStack heldStack, BlockHitResult hit) { return false; }

    public int getSlotStackLimit(int slot) { return 1; }

    public int getSlots() { return stacks.length; }

    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks[slot];
        int moved = held.m_41619_() || ItemStack.m_150942_(held, stack) ? Math.min(stack.m_41613_(), getSlotStackLimit(slot) - held.m_41613_()) : 0;
        if (!simulate && moved > 0) stacks[slot] = stack.m_255036_(held.m_41613_() + moved);
        return stack.m_255036_(stack.m_41613_() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack held = stacks[slot];
        int moved = Math.min(amount, held.m_41613_());
        if (!simulate) stacks[slot] = held.m_255036_(held.m_41613_() - moved);
        return held.m_255036_(moved);
    }
}
