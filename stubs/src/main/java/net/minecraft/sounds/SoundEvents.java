// Stand-in for Minecraft's SoundEvents: a sound is recorded by its name.
package net.minecraft.sounds;

public class SoundEvents {
	public static final String f_11907_ = "f_11907_";
}
