// Stand-in for Minecraft's ParticleTypes: a particle is recorded by its name.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final String f_123745_ = "f_123745_";
}
