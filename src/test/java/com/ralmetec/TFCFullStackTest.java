package com.ralmetec;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.dries007.tfc.common.blockentities.*;
import net.minecraftforge.fml.loading.ModLauncher;
import org.junit.*;

/** No member's signature names a host class: JUnit would load it before the loader weaves it. */
public class TFCFullStackTest {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @BeforeClass
    public static void load() throws Exception {
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        try { ModLauncher.main("com.ralmetec.TFCFullStack"); } finally { System.setErr(err); }
    }

    @Test
    public void modLoads() { assertTrue(LOG.toString().contains("TFC Full Stack mod initialized successfully!")); }

    @Test
    public void ingotPileHolds64() { assertEquals(64, new IngotPileBlockEntity().getSlotStackLimit(3)); }

    @Test
    public void logPileHolds64() { assertEquals(64, new LogPileBlockEntity().getSlotStackLimit(3)); }
}
