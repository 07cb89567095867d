/*
 * Asks the server for an item's current price. The server looks up the item's pricing model,
 * computes a price from the world's average demand for that item and sends a PriceReplyS2CPacket
 * back to the player who asked.
 */
package com.mirotor.eos.network;

import com.mirotor.eos.config.Config;
import com.mirotor.eos.data.AltarEconomyData;
import com.mirotor.eos.events.ConfigReloadListener;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public record PriceQueryC2SPacket(ResourceLocation itemId) {
    public static void encode(PriceQueryC2SPacket msg, FriendlyByteBuf buf) { buf.m_130085_(msg.itemId); }
    public static PriceQueryC2SPacket decode(FriendlyByteBuf buf) { return new PriceQueryC2SPacket(buf.m_130281_()); }
    /**
     * The lookup runs on the server thread through enqueueWork. An item id missing from the
     * registry gets no reply at all. An item with no model, or one marked as currency, gets a
     * reply with price -1.
     */
    public static void handle(PriceQueryC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer player = c.getSender();
            if (player == null) return;

            Item item = ForgeRegistries.ITEMS.getValue(msg.itemId());
            if (item == null) return;

            ServerLevel level = player.m_284548_();

            Config.PricingModel model = ConfigReloadListener.PRICES.get(msg.itemId());
            // -1 means "no price". Computed prices are clamped to at least 0, so a model result of
            // -3.7 casts to -3 and becomes 0, which keeps -1 distinct from any real price.
            int price = -1;
            if (model != null && !model.isCurrency()) {
                double avg = AltarEconomyData.get(level).getAverageDemand(msg.itemId());
                price = Math.max(0, (int) model.calculate(avg));
            }

            // The reply goes out over the sending player's own connection, so only the player who
            // asked receives it.
            NetworkHandler.CHANNEL.sendTo(
                    new PriceReplyS2CPacket(msg.itemId(), price),
                    player.f_8906_.f_9742_,
                    NetworkDirection.PLAY_TO_CLIENT
            );
        });
        c.setPacketHandled(true);
    }
}
