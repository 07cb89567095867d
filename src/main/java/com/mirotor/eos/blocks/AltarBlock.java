package com.mirotor.eos.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Holds an AltarBlockEntity, which does the selling. Use opens its menu, and breaking it drops the
 * input and output.
 */
public class AltarBlock extends Block implements EntityBlock {

	public AltarBlock(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		// The menu opens on the server, which sends the position to the client's AltarMenu.
		if (!level.f_46443_ && level.m_7702_(pos) instanceof AltarBlockEntity altar)
			NetworkHooks.openScreen((ServerPlayer) player, altar, pos);
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change of block drops the contents, not a change of state.
		if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof AltarBlockEntity altar)
			altar.dropContents();
		super.m_6810_(state, level, pos, newState, isMoving);
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState state, Level level, BlockPos pos) {
		return level.m_7702_(pos) instanceof AltarBlockEntity altar ? altar.getComparatorSignal() : 0;
	}

	@Override
	@Nullable public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new AltarBlockEntity(pos, state);
	}

	@Override
	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
			BlockEntityType<T> type) {
		// As with the price ticker, only the non-client level gets a ticker.
		return level.f_46443_ ? null : (lvl, p, s, be) -> {
			if (be instanceof AltarBlockEntity altar)
				altar.tickServer();
		};
	}
}
