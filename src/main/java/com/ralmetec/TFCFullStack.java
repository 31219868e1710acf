package com.ralmetec;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * TFC Full Stack Mod
 * Raises storage slot limits of TerraFirmaCraft piles and placed items to 64.
 */
@Mod(TFCFullStack.MOD_ID)
public class TFCFullStack {
    
    public static final String MOD_ID = "ralmetec";
    private static final Logger LOGGER = LogManager.getLogger();
    
    public TFCFullStack() {
        FMLJavaModLoadingContext.get().getModEventBus();
        
        // Only register event listeners; storage changes are applied through mixins
        MinecraftForge.EVENT_BUS.register(this);
        
        // Reached only if registration above did not throw.
        LOGGER.info("TFC Full Stack mod initialized successfully!");
    }
}
