// Stand-in for Minecraft's block state Property: a name and its allowed values, the first being the default.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T> {
	private final String name;
	public final List<T> values;

	protected Property(String name, List<T> values) { this.name = name; this.values = values; }

	@Override public String toString() { return name; }
}
