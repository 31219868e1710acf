/*
 * Launches once on the mod class with standard error captured, then checks the startup message,
 * the pile slot limits, and placing and taking items by right click. The stub bodies give limits
 * of 1 and a right click that always fails, so these tests pass only if weaving changed those
 * classes.
 */
package com.ralmetec;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.dries007.tfc.common.blockentities.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.ModLauncher;
import org.junit.*;

/** No member's signature names a host class: JUnit would load it before the loader weaves it. */
public class TFCFullStackTest {
    /**
     * Fills only during load(); modLoads searches it for the startup line.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @BeforeClass
    public static void load() throws Exception {
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        // Restored in finally so a failed launch does not leave later test output going into LOG.
        try { ModLauncher.main("com.ralmetec.TFCFullStack"); } finally { System.setErr(err); }
    }

    /**
     * Relative to block (2, 64, -3), hit(2.7, -2.8) lies at 0.7, 0.2 in x and z, which the test
     * expects to reach slot 1, while hit(2.3, -2.2) lies at 0.3, 0.8 and reaches slot 2.
     */
    private static BlockHitResult hit(double x, double z) { return new BlockHitResult(new Vec3(x, 64.5, z)); }

    @Test
    public void modLoads() { assertTrue(LOG.toString().contains("TFC Full Stack mod initialized successfully!")); }

    @Test
    public void ingotPileHolds64() { assertEquals(64, new IngotPileBlockEntity().getSlotStackLimit(3)); }

    @Test
    public void logPileHolds64() { assertEquals(64, new LogPileBlockEntity().getSlotStackLimit(3)); }

    @Test
    public void heldItemsStackTo64InQuarterHit() {
        Level level = new Level();
        PlacedItemBlockEntity placed = new PlacedItemBlockEntity(level, new BlockPos(2, 64, -3));
        Player player = new Player();
        ItemStack held = new ItemStack("ingot", 70);
        // Each survival click moves one ingot, so 64 succeed, 70 - 64 = 6 stay held, and each
        // sends one block update.
        for (int i = 0; i < 64; i++) assertTrue(placed.onRightClick(player, held, hit(2.7, -2.8)));
        assertFalse(placed.onRightClick(player, held, hit(2.7, -2.8))); // full
        assertEquals("64 6 64", placed.getStackInSlot(1).m_41613_() + " " + held.m_41613_() + " " + level.updates);
        // In creative the held stack is not shrunk, so it stays at 6 after placing into slot 2.
        player.creative = true;
        assertTrue(placed.onRightClick(player, held, hit(2.3, -2.2)));
        assertEquals("1 6", placed.getStackInSlot(2).m_41613_() + " " + held.m_41613_());
        // Slot 2 now holds an ingot, so a log cannot join it.
        assertFalse(placed.onRightClick(player, new ItemStack("log", 1), hit(2.3, -2.2)));
    }

    @Test
    public void emptyHandTakesOneOrAllWhenSneaking() {
        PlacedItemBlockEntity placed = new PlacedItemBlockEntity(new Level(), new BlockPos(0, 64, 0));
        Player player = new Player();
        ItemStack empty = new ItemStack("air", 0);
        placed.insertItem(0, new ItemStack("log", 5), false);
        assertTrue(placed.onRightClick(player, empty, hit(0.2, 0.2)));
        // The first click took one of the 5 logs; sneaking takes the other 4, and each take is
        // handed to the player as its own stack.
        player.sneaking = true;
        assertTrue(placed.onRightClick(player, empty, hit(0.2, 0.2)));
        assertFalse(placed.onRightClick(player, empty, hit(0.2, 0.2))); // empty slot
        assertEquals("1 4", player.inventory.get(0).m_41613_() + " " + player.inventory.get(1).m_41613_());
    }
}
