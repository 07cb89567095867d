// Stand-in for Minecraft's PoseStack: a stack of pose and normal matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
	public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}

	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }

	public void m_85836_() { stack.addLast(new Pose(new Matrix4f(m_85850_().m_252922_()), new Matrix3f(m_85850_().m_252943_()))); }

	public void m_85849_() { stack.removeLast(); }

	public Pose m_85850_() { return stack.getLast(); }

	public void m_85837_(double x, double y, double z) { m_85850_().m_252922_().translate((float) x, (float) y, (float) z); }

	/**
	 * Unlike Minecraft's, a uniform negative scale leaves normals unflipped, and non-uniform
	 * scaling skips renormalising.
	 */
	public void m_85841_(float x, float y, float z) {
		m_85850_().m_252922_().scale(x, y, z);
		if (x != y || y != z) m_85850_().m_252943_().scale(1 / x, 1 / y, 1 / z);
	}

	public void m_252781_(Quaternionf rotation) {
		m_85850_().m_252922_().rotate(rotation);
		m_85850_().m_252943_().rotate(rotation);
	}
}
