// Stand-in for Minecraft's Inventory: 36 slots, 0 to 8 being the hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft's, this inventory has no armor or offhand slots.
 */
public class Inventory {
	public final Player f_35978_;
	private final ItemStack[] items = new ItemStack[36];
	public int selected;
	public int changes;

	public Inventory(Player player) {
		this.f_35978_ = player;
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public ItemStack getItem(int slot) { return items[slot]; }

	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
