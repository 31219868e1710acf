package net.dries007.tfc.common.blockentities;

/** Stand-in for the host mod's log pile: its own per-slot limit. */
public class LogPileBlockEntity {
    public int getSlotStackLimit(int slot) { return 1; }
}
