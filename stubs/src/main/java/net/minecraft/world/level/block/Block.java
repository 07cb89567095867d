// Stand-in for Minecraft's Block: states, placement, use, removal, redstone and comparator output.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.create();
		defaultState = f_49792_.m_61090_();
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

	protected final void m_49959_(BlockState state) { defaultState = state; }

	public final BlockState m_49966_() { return defaultState; }

	public BlockState m_5573_(BlockPlaceContext ctx) { return defaultState; }

	/** Drops the stack at pos, where the host collects it; the client drops nothing. */
	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
		// Kept in a list here, where Minecraft spawns an item entity, and only if the block-drops
		// game rule allows it.
		if (!level.f_46443_ && !stack.m_41619_()) level.drops.add(stack.m_41777_());
	}

	public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation rotation) { return m_6843_(state, rotation); }

	public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

	public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

	public boolean m_7899_(BlockState state) { return false; }

	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** A block replaced by another loses its block entity. */
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		if (!state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
	}

	public boolean m_7278_(BlockState state) { return false; }

	public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }

	/**
	 * Gives the bare registry key, where Minecraft wraps it as Block{key}.
	 */
	@Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
