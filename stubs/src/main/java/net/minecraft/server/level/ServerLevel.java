// Stand-in for Minecraft's ServerLevel: data storage, particles, and the client's copy kept in step with it.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final DimensionDataStorage storage;
	public ClientLevel client;

	public ServerLevel(ResourceKey<Level> dimension, CompoundTag savedData) {
		super(dimension, false);
		storage = new DimensionDataStorage(savedData);
	}

	public DimensionDataStorage m_8895_() { return storage; }

	public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		effects.add("particle " + particle);
		return count;
	}

	@Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		super.m_7731_(pos, state, flags);
		if (client != null) mirror(pos);
		return true;
	}

	/** Brings the block at pos to the client's copy as a chunk update does; a new block entity there loads the update tag. */
	public void mirror(BlockPos pos) {
		BlockEntity before = client.m_7702_(pos);
		client.m_7731_(pos, m_8055_(pos), 3);
		BlockEntity be = m_7702_(pos), copy = client.m_7702_(pos);
		if (be != null && copy != null && copy != before) copy.m_142466_(be.m_5995_());
	}

	/** Brings the block entity's update packet to the client's copy. */
	@Override public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		BlockEntity be = m_7702_(pos), copy = client == null ? null : client.m_7702_(pos);
		if (be != null && copy != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)
			copy.onDataPacket(Minecraft.m_91087_().connection, packet);
	}
}
