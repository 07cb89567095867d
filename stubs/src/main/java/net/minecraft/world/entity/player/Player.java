// Stand-in for Minecraft's Player: an inventory whose selected hotbar slot is the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public final Inventory inventory = new Inventory(this);

	public Player(Level level) { this.level = level; }

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.selected) : ItemStack.f_41583_;
	}

	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
}
