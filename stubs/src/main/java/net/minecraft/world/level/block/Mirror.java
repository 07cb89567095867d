// Stand-in for Minecraft's Mirror: LEFT_RIGHT flips north and south, FRONT_BACK east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Rotation m_54846_(Direction d) {
		return this == LEFT_RIGHT && d.z != 0 || this == FRONT_BACK && d.x != 0 ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
