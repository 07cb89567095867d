// Stand-in for Minecraft's NBT Tag: each kind has its type id.
package net.minecraft.nbt;

public interface Tag {
	int id();
}
