package com.ralmetec.mixin;

import net.dries007.tfc.common.blockentities.PlacedItemBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemHandlerHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * remap = false makes the target method names below match exactly as written.
 */
@Mixin(value = PlacedItemBlockEntity.class, remap = false)
public class PlacedItemBlockEntityMixin {

    /**
     * The original handler is skipped only when setReturnValue is called; every early return falls
     * through to it.
     */
    @Inject(method = "onRightClick", at = @At("HEAD"), cancellable = true, require = 0)
    private void onOnRightClick(Player player, ItemStack heldStack, BlockHitResult hit, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is not a subtype of the target
        // at compile time.
        PlacedItemBlockEntity blockEntity = (PlacedItemBlockEntity)(Object)this;
        Level level = blockEntity.m_58904_();
        BlockPos pos = blockEntity.m_58899_();
        
        if (level == null) {
            return;
        }
        
        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(inventory -> {
            // Calculate which slot was clicked based on hit location
            // Slot from hit quadrant: x >= 0.5 adds 1, z >= 0.5 adds 2
            Vec3 hitLoc = hit.m_82450_().m_82546_(Vec3.m_82528_(pos));
            // Hit (0.7, y, 0.2) from the block corner gives 1 + 0 = slot 1; (0.3, y, 0.8) gives 0
            // + 2 = slot 2. The range is 0 to 3.
            int slot = (hitLoc.f_82479_ >= 0.5 ? 1 : 0) + (hitLoc.f_82481_ >= 0.5 ? 2 : 0);
            
            // Check if clicked slot exists in our inventory
            if (slot >= inventory.getSlots()) {
                // With fewer than four slots, clicks on missing quadrants go to the original
                // handler.
                return; // Invalid slot
            }
            
            ItemStack stackInSlot = inventory.getStackInSlot(slot);
            
            if (!heldStack.m_41619_()) {
                // Player is holding an item - add to this inventory
                
                // Only allow adding if slot is empty or matches what's already there
                if (stackInSlot.m_41619_() || ItemStack.m_150942_(stackInSlot, heldStack)) {
                    
                    // Try to insert just 1 item
                    ItemStack toInsert = heldStack.m_255036_(1);
                    // simulate is false, so the item is committed before the held stack is
                    // reduced.
                    ItemStack remainder = inventory.insertItem(slot, toInsert, false);
                    
                    // If insert was successful (remainder is empty)
                    if (remainder.m_41619_()) {
                        // If the slot rejected the item, nothing is taken and the original handler
                        // runs.
                        if (!player.m_7500_()) {
                            heldStack.m_41774_(1); // Remove 1 from player's held stack
                        }
                        
                        // Sync to client
                        blockEntity.m_6596_();
                        BlockState state = level.m_8055_(pos);
                        level.m_7260_(pos, state, state, 3);
                        
                        // Returning true here stops the original onRightClick from also handling
                        // this click.
                        cir.setReturnValue(true);
                    }
                }
            } else {
                // Player is NOT holding an item - extract from this inventory
                if (!stackInSlot.m_41619_()) {
                    // Shift-click to get full stack, normal click gets 1
                    int countToExtract = player.m_6144_() ? stackInSlot.m_41613_() : 1;
                    // The handler may return fewer than requested; only what it returns is given.
                    ItemStack extracted = inventory.extractItem(slot, countToExtract, false);
                    
                    if (!extracted.m_41619_()) {
                        // Whatever does not fit in the player's inventory is dropped for them.
                        ItemHandlerHelper.giveItemToPlayer(player, extracted);
                        
                        // Sync to client
                        blockEntity.m_6596_();
                        BlockState state = level.m_8055_(pos);
                        level.m_7260_(pos, state, state, 3);
                        
                        cir.setReturnValue(true);
                    }
                }
            }
        });
    }

    @Inject(method = "getSlotStackLimit", at = @At("HEAD"), cancellable = true, require = 0)
    private void onGetSlotStackLimit(int slot, CallbackInfoReturnable<Integer> cir) {
        // Every slot reports 64 regardless of index.
        cir.setReturnValue(64);
    }
    
    @Inject(method = "getSlotLimit", at = @At("HEAD"), cancellable = true, require = 0)
    private void onGetSlotLimit(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(64);
    }
}
