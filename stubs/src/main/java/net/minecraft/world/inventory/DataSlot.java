// Stand-in for Minecraft's DataSlot: an int the server's menu sends to the client's.
package net.minecraft.world.inventory;

public abstract class DataSlot {
	public abstract int m_6501_();

	public abstract void m_6422_(int value);
}
