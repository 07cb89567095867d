// Stand-in for Minecraft's Level: block states and block entities by position, time, redstone, drops and effects.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create("dimension", new ResourceLocation("overworld"));
	public final boolean f_46443_;
	public final RandomSource f_46441_ = new RandomSource();
	private final ResourceKey<Level> dimension;
	public long dayTime, gameTime;
	public final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	/** What popResource dropped, and the particles, sounds and neighbour updates, in order. */
	public final List<ItemStack> drops = new ArrayList<>();
	public final List<String> effects = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, boolean client) {
		this.dimension = dimension;
		this.f_46443_ = client;
	}

	public boolean m_5776_() { return f_46443_; }

	public ResourceKey<Level> m_46472_() { return dimension; }

	public long m_46467_() { return gameTime; }

	public long m_46468_() { return dayTime; }

	/**
	 * Day is the first 12000 ticks of each 24000 here, where Minecraft goes by sky darkness
	 * instead.
	 */
	public boolean m_46461_() { return dayTime % 24000 < 12000; }

	/**
	 * Only the height range is checked here, where Minecraft also needs the chunk loaded.
	 */
	public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }

	public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, ForgeRegistries.AIR_BLOCK.m_49966_()); }

	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	/** Sets the state; the server tells the old block of its removal, and a new entity block gets its block entity. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		states.put(pos, state);
		if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
		else if (!old.m_60713_(state.m_60734_())) removeBlockEntity(pos);
		BlockEntity be = blockEntities.get(pos);
		if (be != null) be.setBlockState(state);
		else if (state.m_60734_() instanceof EntityBlock block && (be = block.m_142194_(pos, state)) != null) {
			be.f_58857_ = this;
			blockEntities.put(pos, be);
		}
		// Always true, with the flags ignored here, where Minecraft returns false when nothing
		// changed.
		return true;
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) be.invalidateCaps();
	}

	public void m_46672_(BlockPos pos, Block block) { effects.add("neighbours of " + pos); }

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { effects.add("block update " + pos); }

	/** True when a neighbour gives a redstone signal toward pos. */
	public boolean m_276867_(BlockPos pos) {
		for (Direction d : Direction.values()) {
			BlockPos n = pos.m_121945_(d);
			BlockState s = m_8055_(n);
			// Only a neighbour's own signal counts here, where Minecraft also counts power passed
			// through a solid neighbour.
			if (s.m_60734_().m_6378_(s, this, n, d) > 0) return true;
		}
		return false;
	}

	public void m_5594_(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { effects.add("sound " + sound); }

	/** Runs the ticker that each block entity's block gives. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void tickBlockEntities() {
		for (BlockEntity be : List.copyOf(blockEntities.values())) {
			BlockState s = m_8055_(be.f_58858_);
			BlockEntityTicker ticker = s.m_60734_() instanceof EntityBlock b ? b.m_142354_(this, s, be.type) : null;
			if (ticker != null && blockEntities.get(be.f_58858_) == be) ticker.m_155252_(this, be.f_58858_, s, be);
		}
	}
}
