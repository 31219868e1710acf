package net.dries007.tfc.common.blockentities;

/** Stand-in for the host mod's ingot pile: its own per-slot limit. */
public class IngotPileBlockEntity {
    public int getSlotStackLimit(int slot) { return 1; }
}
