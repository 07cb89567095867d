// Stand-in for Minecraft's Rotation: turns about the Y axis.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction m_55954_(Direction d) {
		List<Direction> clockwise = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
		return d.y != 0 ? d : clockwise.get((clockwise.indexOf(d) + ordinal()) % 4);
	}
}
