// Stand-in for Minecraft's and Forge's BlockEntity: level, position, state, saving, update packets and capabilities.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
	public final BlockEntityType<?> type;
	public final BlockPos f_58858_;
	public Level f_58857_;
	private BlockState state;
	public boolean changed;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
		this.state = state;
	}

	public Level m_58904_() { return f_58857_; }

	public BlockState m_58900_() { return state; }

	public void setBlockState(BlockState state) { this.state = state; }

	public void m_6596_() { changed = true; }

	// Nothing of the base class is saved: no capabilities are attached here.
	protected void m_183515_(CompoundTag tag) {}

	public void m_142466_(CompoundTag tag) {}

	public CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public CompoundTag m_5995_() { return new CompoundTag(); }

	public Packet m_58483_() { return null; }

	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) { m_142466_(packet.m_131708_()); }

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }

	// No capabilities are attached to the base class, so there is nothing of its own to invalidate or revive.
	public void invalidateCaps() {}

	public void reviveCaps() {}
}
