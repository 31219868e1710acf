package com.ralmetec.mixin;

import net.dries007.tfc.common.blockentities.LogPileBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to modify LogPileBlockEntity storage limits.
 * Sets the per-slot stack limit of log piles to 64.
 */
@Mixin(value = LogPileBlockEntity.class, remap = false)
public class LogPileBlockEntityMixin {
    
    /**
     * Without require = 0, the mixin configuration's default decides what happens if this method
     * is missing.
     */
    @Inject(method = "getSlotStackLimit", at = @At("HEAD"), cancellable = true)
    private void onGetSlotStackLimit(int slot, CallbackInfoReturnable<Integer> cir) {
        // 64 items per slot
        cir.setReturnValue(64);
    }
}
