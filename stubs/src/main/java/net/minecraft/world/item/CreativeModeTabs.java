// Stand-in for Minecraft's creative tabs: their keys, in the order the host builds them.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.*;

public class CreativeModeTabs {
	public static final ResourceKey<?> f_256791_ = ResourceKey.create("creative_mode_tab", new ResourceLocation("f_256791_"));
	public static final List<ResourceKey<?>> TABS = List.of(f_256791_,
			ResourceKey.create("creative_mode_tab", new ResourceLocation("building_blocks")),
			ResourceKey.create("creative_mode_tab", new ResourceLocation("redstone_blocks")));
}
