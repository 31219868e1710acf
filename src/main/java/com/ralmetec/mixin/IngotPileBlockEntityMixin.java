/*
 * Makes ingot pile block entities report a stack limit of 64 by cutting off two limit methods at
 * their start and returning a fixed value.
 */
package com.ralmetec.mixin;

import net.dries007.tfc.common.blockentities.IngotPileBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to modify IngotPileBlockEntity storage limits.
 * Sets the slot limits of ingot piles to 64.
 */
@Mixin(value = IngotPileBlockEntity.class, remap = false)
public class IngotPileBlockEntityMixin {

    /**
     * With require = 0, the mixin skips this hook without error if the method is not found.
     */
    @Inject(method = "getSlotStackLimit", at = @At("HEAD"), cancellable = true, require = 0)
    private void onGetSlotStackLimit(int slot, CallbackInfoReturnable<Integer> cir) {
        // Setting the return value cancels the call, so the method body never runs and slot is
        // ignored.
        cir.setReturnValue(64);
    }
    
    /**
     * Covers the variant that takes no slot argument.
     */
    @Inject(method = "getSlotLimit", at = @At("HEAD"), cancellable = true, require = 0)
    private void onGetSlotLimit(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(64);
    }
}
