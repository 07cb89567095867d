// Stand-in for Minecraft's BlockState: a block and a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Object> values) {
	public Block m_60734_() { return block; }

	public boolean m_60713_(Block other) { return block == other; }

	@SuppressWarnings("unchecked")
	public <T> T m_61143_(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " of " + block);
		return (T) values.get(property);
	}

	public <T> BlockState m_61124_(Property<T> property, T value) {
		if (!values.containsKey(property) || !property.values.contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
		// Makes a new object on each call, where Minecraft returns one shared state per
		// combination, so == between states works there but not here.
		Map<Property<?>, Object> next = new HashMap<>(values);
		next.put(property, value);
		return new BlockState(block, next);
	}

	public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }
}
