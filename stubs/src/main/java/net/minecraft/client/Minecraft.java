// Stand-in for Minecraft's client: its player, level, screen, connection and item renderer.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	public Player f_91074_;
	public ClientLevel f_91073_;
	/**
	 * Typed as a container screen here; Minecraft's field holds any Screen.
	 */
	public AbstractContainerScreen<?> screen;
	public Connection connection;

	public static Minecraft m_91087_() { return INSTANCE; }

	public ItemRenderer m_91291_() { return itemRenderer; }
}
