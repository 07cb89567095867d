/*
 * A block with a facing and a boolean state property that outputs full redstone power while the
 * property is true; PriceTickerBlockEntity sets the property in its server tick. A main-hand click
 * on the server opens PriceTickerMenu when the player sneaks, and otherwise sets the entity's
 * tracked item from the held stack. The ticker from m_142354_ runs serverTick only on the server.
 */
package com.mirotor.eos.blocks;

import com.mirotor.eos.gui.PriceTickerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("null")
public class PriceTickerBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	public PriceTickerBlock(BlockBehaviour.Properties props) {
		super(props);
		// The default state starts unpowered and facing north; both properties must also be
		// registered in m_7926_ to be set here.
		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(BlockStateProperties.f_61448_, false)
				.m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
		b.m_61104_(BlockStateProperties.f_61448_, FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		// Placement sets the boolean to false, so a new ticker emits nothing until its first price
		// check.
		return this.m_49966_()
				.m_61124_(FACING, ctx.m_8125_().m_122424_())
				.m_61124_(BlockStateProperties.f_61448_, false);
	}

	/**
	 * Both rotation overloads turn FACING the same way and leave the boolean property unchanged.
	 */
	@Override public BlockState rotate(BlockState s,
			LevelAccessor l,BlockPos p,Rotation r){
		return s.m_61124_(FACING,r.m_55954_(s.m_61143_(FACING)));
	}
	@Override public BlockState m_6843_(BlockState s, Rotation r){
		return s.m_61124_(FACING,r.m_55954_(s.m_61143_(FACING)));
	}
	/**
	 * Mirroring applies to the whole state the rotation that the mirror gives for the current
	 * facing.
	 */
	@Override public BlockState m_6943_(BlockState s, Mirror m){
		return s.m_60717_(m.m_54846_(s.m_61143_(FACING)));
	}

	@Override
	public RenderShape m_7514_(BlockState s) {
		return RenderShape.MODEL;
	}
	@Override
	public boolean m_7899_(BlockState s) {
		return true;
	}
	@Override
	public int m_6378_(BlockState s, BlockGetter l, BlockPos p, Direction d) {
		// Returns 15 or 0 whatever side is asked; m_6376_ returns the same value by calling this.
		return s.m_61143_(BlockStateProperties.f_61448_) ? 15 : 0;
	}
	@Override
	public int m_6376_(BlockState s, BlockGetter l, BlockPos p, Direction d) {
		return m_6378_(s, l, p, d);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		// Passing on the off hand stops one click from being handled twice, once for each hand.
		if (hand != InteractionHand.MAIN_HAND)
			return InteractionResult.PASS;

		// Every state change happens on the server; the client only gets the side-dependent result
		// at the end.
		if (!level.f_46443_) {
			BlockEntity be = level.m_7702_(pos);
			if (!(be instanceof PriceTickerBlockEntity ticker))
				return InteractionResult.PASS;

			// Sneaking opens the settings menu; otherwise the held item becomes the tracked item
			if (player.m_6144_()) {
				MenuProvider prov = new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237115_("block.eos.price_ticker");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
						return new PriceTickerMenu(id, inv, pos);
					}
				};
				// The position goes into the opening packet so the client-side menu can find the
				// same ticker.
				NetworkHooks.openScreen((ServerPlayer) player, prov, pos);
			} else {
				// A held item with a registry id becomes the tracked item, and an empty hand
				// clears tracking with null. A held item with no id changes nothing.
				ItemStack stack = player.m_21120_(hand);
				if (!stack.m_41619_()) {
					ResourceLocation key = ForgeRegistries.ITEMS
							.getKey(stack.m_41720_());
					if (key != null)
						ticker.setTrackedItem(key);
				} else {
					ticker.setTrackedItem(null);
				}
			}
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	@Nullable public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new PriceTickerBlockEntity(pos, state);
	}

	@Override
	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
			BlockEntityType<T> type) {
		// On the client no ticker is returned, so price checks run only on the server.
		return level.f_46443_ ? null : (lvl, p, s, be) -> {
			if (be instanceof PriceTickerBlockEntity t)
				t.serverTick();
		};
	}
}
