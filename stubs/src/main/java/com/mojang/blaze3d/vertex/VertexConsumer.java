// Stand-in for Minecraft's VertexConsumer: records each finished vertex, its position and normal transformed.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class VertexConsumer {
	/** x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz. */
	public final List<float[]> vertices = new ArrayList<>();
	private float[] v = new float[14];

	private VertexConsumer set(int at, float... values) {
		System.arraycopy(values, 0, v, at, values.length);
		return this;
	}

	public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
		Vector4f p = pose.transform(new Vector4f(x, y, z, 1));
		return set(0, p.x, p.y, p.z);
	}

	public VertexConsumer m_6122_(int r, int g, int b, int a) { return set(3, r, g, b, a); }

	public VertexConsumer m_7421_(float u, float v) { return set(7, u, v); }

	public VertexConsumer m_86008_(int overlay) { return set(9, overlay); }

	public VertexConsumer m_85969_(int light) { return set(10, light); }

	public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
		Vector3f n = normal.transform(new Vector3f(x, y, z));
		return set(11, n.x, n.y, n.z);
	}

	public void m_5752_() {
		vertices.add(v);
		v = new float[14];
	}
}
