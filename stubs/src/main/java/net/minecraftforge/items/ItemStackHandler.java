// Stand-in for Forge's ItemStackHandler: slots of stacks, with insert, extract and an NBT round trip.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
	private ItemStack[] stacks;

	public ItemStackHandler(int size) { setSize(size); }

	private void setSize(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.f_41583_);
	}

	public int getSlots() { return stacks.length; }

	/**
	 * A bad index throws ArrayIndexOutOfBoundsException, not Forge's own range-check
	 * RuntimeException.
	 */
	public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
		onContentsChanged(slot);
	}

	protected void onContentsChanged(int slot) {}

	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.m_41619_()) return ItemStack.f_41583_;
		ItemStack existing = stacks[slot];
		if (!existing.m_41619_() && !ItemStack.isSameItem(existing, stack)) return stack;
		// Caps by the stack's own maximum only; Forge's handler also applies getSlotLimit and
		// checks isItemValid first.
		int moved = Math.min(stack.getMaxStackSize() - existing.m_41613_(), stack.m_41613_());
		if (moved <= 0) return stack;
		if (!simulate) {
			if (existing.m_41619_()) stacks[slot] = stack.copyWithCount(moved);
			else existing.grow(moved);
			onContentsChanged(slot);
		}
		return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.copyWithCount(stack.m_41613_() - moved);
	}

	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks[slot];
		int moved = Math.min(amount, existing.m_41613_());
		if (moved <= 0) return ItemStack.f_41583_;
		if (!simulate) {
			if (moved == existing.m_41613_()) stacks[slot] = ItemStack.f_41583_;
			else existing.m_41774_(moved);
			onContentsChanged(slot);
		}
		return existing.copyWithCount(moved);
	}

	public CompoundTag serializeNBT() {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i].m_41619_()) continue;
			CompoundTag item = stacks[i].save();
			item.m_128405_("Slot", i);
			items.add(item);
		}
		CompoundTag nbt = new CompoundTag();
		nbt.m_128365_("Items", items);
		nbt.m_128405_("Size", stacks.length);
		return nbt;
	}

	public void deserializeNBT(CompoundTag nbt) {
		// Forge then calls onLoad; this stub has no such hook.
		setSize(nbt.m_128441_("Size") ? nbt.m_128451_("Size") : stacks.length);
		ListTag items = nbt.m_128437_("Items", 10);
		for (int i = 0; i < items.size(); i++) {
			CompoundTag item = items.getCompound(i);
			int slot = item.m_128451_("Slot");
			if (slot >= 0 && slot < stacks.length) stacks[slot] = ItemStack.of(item);
		}
	}
}
