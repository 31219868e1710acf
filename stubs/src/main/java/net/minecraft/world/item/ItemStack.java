/*
 * Name plus mutable count, empty at zero or below.
 */
package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack: an item name and a count. */
public class ItemStack {
    public final String item;
    private int count;

    public ItemStack(String item, int count) { this.item = item; this.count = count; }

    public boolean m_41619_() { return count <= 0; }

    public int m_41613_() { return count; }

    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_255036_(int amount) { return new ItemStack(item, amount); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item.equals(b.item); }
}
