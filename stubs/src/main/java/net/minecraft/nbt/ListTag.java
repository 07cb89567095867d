// Stand-in for Minecraft's ListTag (type 9): a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	public int id() { return 9; }

	public int m_128763_(int i) { return get(i) instanceof IntTag t ? t.value() : 0; }

	public CompoundTag getCompound(int i) { return get(i) instanceof CompoundTag t ? t : new CompoundTag(); }
}
