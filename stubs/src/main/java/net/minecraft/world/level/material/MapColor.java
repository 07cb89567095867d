// Stand-in for Minecraft's MapColor: the host draws no maps, so these are only tokens.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor f_283906_ = new MapColor(), f_283947_ = new MapColor();
}
