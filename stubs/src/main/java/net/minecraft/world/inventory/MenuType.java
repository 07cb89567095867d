// Stand-in for Minecraft's MenuType: makes the client's menu from the buffer the server wrote.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class MenuType<T extends AbstractContainerMenu> {
	private final IForgeMenuType.Factory<T> factory;

	public MenuType(IForgeMenuType.Factory<T> factory) { this.factory = factory; }

	public T create(int windowId, Inventory inventory, FriendlyByteBuf buf) { return factory.create(windowId, inventory, buf); }
}
