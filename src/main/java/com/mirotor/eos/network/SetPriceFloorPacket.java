/*
 * Asks the server to set the price floor of the price ticker block at a given position. The
 * handler needs a sending player within reach of the block. It does nothing if the block entity at
 * that position is not a price ticker.
 */
package com.mirotor.eos.network;

import com.mirotor.eos.blocks.PriceTickerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class SetPriceFloorPacket {
    public final BlockPos pos; public final int floor;
    /**
     * Negative floors are clamped to 0 here. Decode also builds through this constructor, so a
     * received -5 becomes 0 on the server.
     */
    public SetPriceFloorPacket(BlockPos pos, int floor) { this.pos = pos; this.floor = Math.max(0, floor); }
    /**
     * The position is written before the floor, and decode must read them in that same order.
     */
    public static void encode(SetPriceFloorPacket m, FriendlyByteBuf b){ b.m_130064_(m.pos); b.m_130130_(m.floor); }
    public static SetPriceFloorPacket decode(FriendlyByteBuf b){ return new SetPriceFloorPacket(b.m_130135_(), b.m_130242_()); }
    public static void handle(SetPriceFloorPacket m, Supplier<NetworkEvent.Context> ctx){
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender(); if (sp == null) return;
            if (!canReach(sp, m.pos)) return;
            BlockEntity be = sp.m_9236_().m_7702_(m.pos);
            if (be instanceof PriceTickerBlockEntity t) t.setPriceFloor(m.floor);
        });
        ctx.get().setPacketHandled(true);
    }
    /**
     * The position must pass the level's check first. Then the player's distance call to the block
     * centre, with 0.5 added on each axis, must give at most 64.0.
     */
    private static boolean canReach(ServerPlayer sp, BlockPos pos) {
        if (!sp.m_9236_().m_46749_(pos)) return false;
        return sp.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }
}
