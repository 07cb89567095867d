/*
 * Asks the server to set which item the price ticker block at a given position tracks, or to clear
 * it by sending null. The same player and reach checks as the price floor packet guard the change.
 */
package com.mirotor.eos.network;

import com.mirotor.eos.blocks.PriceTickerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class SetTrackedItemPacket {
    public final BlockPos pos; public final ResourceLocation item;
    public SetTrackedItemPacket(BlockPos pos, ResourceLocation item) { this.pos = pos; this.item = item; }
    /**
     * A boolean flag comes before the item id so that null can be sent. When the flag is false, no
     * id follows and decode yields null.
     */
    public static void encode(SetTrackedItemPacket m, FriendlyByteBuf b){ b.m_130064_(m.pos); b.writeBoolean(m.item != null); if (m.item != null) b.m_130085_(m.item); }
    public static SetTrackedItemPacket decode(FriendlyByteBuf b){ BlockPos p=b.m_130135_(); ResourceLocation rl= b.readBoolean()? b.m_130281_(): null; return new SetTrackedItemPacket(p, rl); }
    public static void handle(SetTrackedItemPacket m, Supplier<NetworkEvent.Context> ctx){
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender(); if (sp == null) return;
            if (!canReach(sp, m.pos)) return;
            BlockEntity be = sp.m_9236_().m_7702_(m.pos);
            // A null item is passed straight through to setTrackedItem.
            if (be instanceof PriceTickerBlockEntity t) t.setTrackedItem(m.item);
        });
        ctx.get().setPacketHandled(true);
    }
    /**
     * This copies the check in SetPriceFloorPacket, so the two stay in step only if they are
     * edited together.
     */
    private static boolean canReach(ServerPlayer sp, BlockPos pos) {
        if (!sp.m_9236_().m_46749_(pos)) return false;
        return sp.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }
}
