// Stand-in for Minecraft's CompoundTag (type 10): named tags; strings are held as they are.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	public int id() { return 10; }

	public void m_128365_(String key, Tag tag) { values.put(key, tag); }

	public void m_128405_(String key, int value) { values.put(key, IntTag.m_128679_(value)); }

	public void m_128359_(String key, String value) { values.put(key, value); }

	public int m_128451_(String key) { return values.get(key) instanceof IntTag t ? t.value() : 0; }

	public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

	/** The list under key when it is empty or holds tags of the given type, else a new empty list. */
	public ListTag m_128437_(String key, int type) {
		return values.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).id() == type) ? l : new ListTag();
	}

	public boolean m_128441_(String key) { return values.containsKey(key); }

	public Set<String> m_128431_() { return values.keySet(); }
}
