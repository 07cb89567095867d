// Stand-in for Minecraft's Entity: level, position, facing and sneaking.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public Level level;
	public double x, y, z;
	/**
	 * Set directly. Minecraft derives facing from yaw.
	 */
	public Direction facing = Direction.NORTH;
	public boolean sneaking;

	public Level m_9236_() { return level; }

	public boolean m_6144_() { return sneaking; }

	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20238_(Vec3 v) { return m_20275_(v.x(), v.y(), v.z()); }
}
