// Stand-in for Minecraft's BlockBehaviour and its Properties. The host has no mining, light, maps or block sounds,
// so the properties only chain.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {}

	public static class Properties {
		public static Properties m_284310_() { return new Properties(); }

		public Properties m_60913_(float hardness, float resistance) { return this; }

		public Properties m_60955_() { return this; }

		public Properties m_284180_(MapColor color) { return this; }

		public Properties m_60918_(SoundType sound) { return this; }

		public Properties m_60999_() { return this; }
	}
}
