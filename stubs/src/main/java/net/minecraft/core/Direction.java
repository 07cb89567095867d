// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.List;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public final int x, y, z;

	Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public Direction m_122424_() { return values()[ordinal() ^ 1]; }

	/** Degrees about the Y axis: south 0, west 90, north 180, east 270. */
	public float m_122435_() { return List.of(SOUTH, WEST, NORTH, EAST).indexOf(this) * 90f; }
}
