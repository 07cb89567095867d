// Stand-in for Minecraft's SoundType: the host plays no block sounds, so these are only tokens.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56743_ = new SoundType(), f_56742_ = new SoundType();
}
