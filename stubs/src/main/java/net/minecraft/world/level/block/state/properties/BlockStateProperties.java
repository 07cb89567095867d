// Stand-in for Minecraft's BlockStateProperties: powered, and the horizontal facing.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final BooleanProperty f_61448_ = new BooleanProperty("powered");
	public static final DirectionProperty f_61374_ = new DirectionProperty("facing",
			Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
}
