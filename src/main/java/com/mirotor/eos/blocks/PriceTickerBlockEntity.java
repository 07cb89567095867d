/*
 * Holds a tracked item id and a price floor. Every 20 server ticks it prices the tracked item from
 * the current average demand, stores the result in lastPrice, and turns the block's boolean
 * property on while that price is below the floor. The setters mark the entity changed and push a
 * block update, so the client gets the new values through the update tag and data packet.
 */
package com.mirotor.eos.blocks;

import com.mirotor.eos.config.Config;
import com.mirotor.eos.data.AltarEconomyData;
import com.mirotor.eos.events.ConfigReloadListener;
import com.mirotor.eos.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("null")
public class PriceTickerBlockEntity extends BlockEntity {
	private ResourceLocation trackedItem;
	private int priceFloor = 0;
	private int lastPrice = 0;
	/**
	 * Not saved, so after a reload the count starts again and the first check comes 20 ticks
	 * later.
	 */
	private int ticks;
	private static final int CHECK_INTERVAL = 20;

	public PriceTickerBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.PRICE_TICKER.get(), pos, state);
	}

	public void serverTick() {
		// The pre-increment places checks on ticks 20, 40, 60 and so on.
		if (!(f_58857_ instanceof ServerLevel sl) || ++ticks % CHECK_INTERVAL != 0)
			return;

		// Emit a redstone signal while the tracked item's price is below the floor
		boolean powered = false;
		// With no tracked item, or with an unpriced or currency item, powered stays false and
		// lastPrice keeps its earlier value.
		if (trackedItem != null) {
			Config.PricingModel m = ConfigReloadListener.PRICES.get(trackedItem);
			if (m != null && !m.isCurrency()) {
				double avg = AltarEconomyData.get(sl).getAverageDemand(trackedItem);
				// Negative results count as 0, so a floor of 0 never powers the block; with a
				// floor of 5 and a price of 3 it is powered.
				lastPrice = Math.max(0, (int) m.calculate(avg));
				powered = lastPrice < priceFloor;
			}
		}

		BooleanProperty prop = BlockStateProperties.f_61448_;
		BlockState s = m_58900_();
		// The state is written only when it changes, so not every check causes a block update.
		if (s.m_61143_(prop) != powered) {
			f_58857_.m_7731_(f_58858_, s.m_61124_(prop, powered), 3);
			f_58857_.m_46672_(f_58858_, s.m_60734_());
			m_6596_();
		}
	}

	public void setTrackedItem(ResourceLocation id) {
		this.trackedItem = id;
		m_6596_();
		sync();
	}

	public void setPriceFloor(int v) {
		// Negative floors are stored as 0.
		this.priceFloor = Math.max(0, v);
		m_6596_();
		sync();
	}

	public ResourceLocation getTrackedItem() {
		return trackedItem;
	}

	public int getPriceFloor() {
		return priceFloor;
	}

	public int getLastPrice() {
		return lastPrice;
	}

	@Override protected void m_183515_(CompoundTag tag) {
		if (trackedItem != null)
			tag.m_128359_("Tracked", trackedItem.toString());
		tag.m_128405_("Floor", priceFloor);
		tag.m_128405_("Last", lastPrice);
	}

	@Override public void m_142466_(CompoundTag tag) {
		// A missing "Tracked" key loads as no tracked item, which matches the save, since it
		// writes the key only when an item is set.
		trackedItem = tag.m_128441_("Tracked") ? new ResourceLocation(tag.m_128461_("Tracked")) : null;
		priceFloor = tag.m_128451_("Floor");
		lastPrice = tag.m_128451_("Last");
		super.m_142466_(tag);
	}

	private void sync() {
		if (f_58857_ != null && !f_58857_.f_46443_)
			f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
	}

	@Override public CompoundTag m_5995_() {
		return m_187482_();
	}

	@Override public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
		m_142466_(pkt.m_131708_());
	}

	@Nullable
	@Override public Packet m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}
}
