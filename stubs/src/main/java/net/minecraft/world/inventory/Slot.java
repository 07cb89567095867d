// Stand-in for Minecraft's Slot: one slot of the player's inventory, drawn at x, y.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final Inventory container;
	protected final int index;
	public final int x, y;

	public Slot(Inventory container, int index, int x, int y) {
		this.container = container;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public ItemStack m_7993_() { return container.getItem(index); }

	public void m_5852_(ItemStack stack) { container.setItem(index, stack); m_6654_(); }

	public boolean m_6657_() { return !m_7993_().m_41619_(); }

	public boolean m_5857_(ItemStack stack) { return true; }

	public void m_6654_() { if (container != null) container.changes++; }

	// Only crafting result slots act on a quick craft; a plain slot has nothing to do.
	public void m_40234_(ItemStack stack, ItemStack original) {}

	public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
