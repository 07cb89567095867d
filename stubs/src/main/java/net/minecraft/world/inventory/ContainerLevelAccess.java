// Stand-in for Minecraft's ContainerLevelAccess: a menu's level and position.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
	<T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback);

	static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
		return new ContainerLevelAccess() {
			// A null result from the function comes back as null here, while the game's version
			// wraps it in Optional.of and throws.
			public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback) { return function.apply(level, pos); }
		};
	}
}
