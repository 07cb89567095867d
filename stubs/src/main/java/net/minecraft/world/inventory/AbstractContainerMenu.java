// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots, stack moving, and the sync to the client's menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	private final List<DataSlot> dataSlots = new ArrayList<>();
	private final MenuType<?> type;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> type, int containerId) {
		this.type = type;
		this.containerId = containerId;
	}

	public MenuType<?> getType() { return type; }

	protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }

	protected DataSlot m_38895_(DataSlot slot) { dataSlots.add(slot); return slot; }

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	/** Merges the stack into slots start to end first, then fills empty ones that accept it; true when anything moved. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
				ItemStack in = slot.m_7993_();
				if (pass == 0 && !in.m_41619_() && ItemStack.isSameItem(in, stack) && in.m_41613_() < in.getMaxStackSize()) {
					int add = Math.min(stack.m_41613_(), in.getMaxStackSize() - in.m_41613_());
					in.grow(add);
					stack.m_41774_(add);
					slot.m_6654_();
					moved = true;
				} else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
					slot.m_5852_(stack.split(stack.getMaxStackSize()));
					moved = true;
				}
			}
		}
		return moved;
	}

	/** Copies slot contents and data slots to the client's menu, as the game's container sync does. */
	public void broadcastTo(AbstractContainerMenu client) {
		for (int i = 0; i < f_38839_.size(); i++) client.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
		for (int i = 0; i < dataSlots.size(); i++) client.dataSlots.get(i).m_6422_(dataSlots.get(i).m_6501_());
	}
}
