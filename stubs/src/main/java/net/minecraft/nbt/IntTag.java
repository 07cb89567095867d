// Stand-in for Minecraft's IntTag (type 3).
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
	public static IntTag m_128679_(int value) { return new IntTag(value); }

	public int id() { return 3; }
}
