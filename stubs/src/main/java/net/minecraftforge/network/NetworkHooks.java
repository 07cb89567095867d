// Stand-in for Forge's NetworkHooks.openScreen: the server's menu, the client's menu made from the buffer, and its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int windowId;

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		// Never wraps and is shared by all players; Forge uses each player's counter, which wraps
		// after 100.
		int id = ++windowId;
		AbstractContainerMenu menu = provider.m_7208_(id, player.inventory, player);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.m_130064_(pos);
		Minecraft mc = Minecraft.m_91087_();
		AbstractContainerMenu copy = menu.getType().create(id, mc.f_91074_.inventory, buf);
		player.containerMenu = menu;
		mc.screen = MenuScreens.create(copy, mc.f_91074_.inventory, provider.m_5446_());
		mc.screen.init(320, 240);
		menu.broadcastTo(copy);
	}
}
