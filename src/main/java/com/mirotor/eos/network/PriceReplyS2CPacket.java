/*
 * Carries one item's server-computed price to the client, which stores it in PriceCache. Encode
 * writes the item id first and the int price after it, and decode reads them back in that same
 * order.
 */
package com.mirotor.eos.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public record PriceReplyS2CPacket(ResourceLocation itemId, int price) {
    public static void encode(PriceReplyS2CPacket msg, FriendlyByteBuf buf) {
        buf.m_130085_(msg.itemId); buf.writeInt(msg.price);
    }
    public static PriceReplyS2CPacket decode(FriendlyByteBuf buf) {
        return new PriceReplyS2CPacket(buf.m_130281_(), buf.readInt());
    }
    public static void handle(PriceReplyS2CPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // A -1 "no price" reply is stored like any other value, so PriceCache.get returns -1 until
        // the entry expires.
        ctx.get().enqueueWork(() -> PriceCache.set(msg.itemId(), msg.price()));
        ctx.get().setPacketHandled(true);
    }
}
