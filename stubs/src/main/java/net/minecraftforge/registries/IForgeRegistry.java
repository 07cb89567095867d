// Stand-in for Forge's IForgeRegistry: ids to values and back, in registration order.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new HashMap<>();

	public void register(ResourceLocation id, V value) {
		if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
		keys.put(value, id);
	}

	/**
	 * Missing ids give null, even where Forge would give air.
	 */
	public V getValue(ResourceLocation id) { return values.get(id); }

	public ResourceLocation getKey(V value) { return keys.get(value); }

	public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
