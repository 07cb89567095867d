// Stand-in for Forge's BuildCreativeModeTabContentsEvent: the items added to one tab.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
	private final ResourceKey<?> tab;
	public final List<Item> entries = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<?> tab) { this.tab = tab; }

	public ResourceKey<?> getTabKey() { return tab; }

	/**
	 * Keeps bare items; Forge keeps stacks with tab visibility.
	 */
	public void accept(Supplier<? extends Item> item) { entries.add(item.get()); }
}
