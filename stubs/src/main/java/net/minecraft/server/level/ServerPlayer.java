// Stand-in for Minecraft's ServerPlayer: its connection and open menu.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection(this));
	/**
	 * Null at first. Minecraft's starts as the inventory menu.
	 */
	public AbstractContainerMenu containerMenu;

	public ServerPlayer(ServerLevel level) { super(level); }

	public ServerLevel m_284548_() { return (ServerLevel) level; }
}
