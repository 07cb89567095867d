// Stand-in for Forge's TickEvent and its LevelTickEvent.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;

public class TickEvent {
	public enum Phase { START, END }

	/**
	 * Carries no side or type, unlike Forge.
	 */
	public final Phase phase;

	protected TickEvent(Phase phase) { this.phase = phase; }

	public static class LevelTickEvent extends TickEvent {
		public final Level level;

		public LevelTickEvent(Phase phase, Level level) {
			super(phase);
			this.level = level;
		}
	}
}
