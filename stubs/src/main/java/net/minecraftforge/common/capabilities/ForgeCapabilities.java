package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

/** Stand-in for Forge's ForgeCapabilities: the item handler capability. */
public class ForgeCapabilities {
    public static final Class<IItemHandler> ITEM_HANDLER = IItemHandler.class;
}
