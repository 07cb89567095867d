// Stand-in for Minecraft's Connection: the in-process link between the client and its server player.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
	public final ServerPlayer player;

	public Connection(ServerPlayer player) { this.player = player; }
}
