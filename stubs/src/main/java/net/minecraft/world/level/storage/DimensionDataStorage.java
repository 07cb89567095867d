// Stand-in for Minecraft's DimensionDataStorage: saved data by name, loaded from and saved to a CompoundTag.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final CompoundTag saved;

	public DimensionDataStorage(CompoundTag saved) { this.saved = saved; }

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, n -> saved.m_128441_(n) ? load.apply(saved.m_128469_(n)) : create.get());
	}

	public CompoundTag save() {
		CompoundTag out = new CompoundTag();
		// Saves all data, dirty or not, where Minecraft saves only dirty data, one file each.
		cache.forEach((name, data) -> out.m_128365_(name, data.m_7176_(new CompoundTag())));
		return out;
	}
}
