/*
 * Client tooltip hook that adds a price line for items whose pricing model is not currency. It
 * reads PriceCache. On a miss it sends a PriceQueryC2SPacket to the server and shows a
 * "calculating" placeholder, and a later tooltip shows the number only once the cache holds it.
 * The model check reads ConfigReloadListener.PRICES in the client's own process, so the line
 * appears only where that map holds the item's model.
 */
package com.mirotor.eos.events;

import com.mirotor.eos.config.Config;
import com.mirotor.eos.network.NetworkHandler;
import com.mirotor.eos.network.PriceCache;
import com.mirotor.eos.network.PriceQueryC2SPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "eos")
public final class TooltipPriceOverlay {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent e) {
        ItemStack stack = e.getItemStack();
        if (stack.m_41619_()) return;

        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (itemId == null) return;

        // Currency items have no market price to show
        Config.PricingModel model = ConfigReloadListener.PRICES.get(itemId);
        if (model == null || model.isCurrency()) return;

        // Use cached price if present, otherwise ask the server and show a placeholder
        Integer price = PriceCache.get(itemId);
        if (price == null) {
            // Nothing is sent and no placeholder is added unless this Minecraft field is non-null.
            if(Minecraft.m_91087_().f_91074_ != null) {
                NetworkHandler.CHANNEL.sendToServer(new PriceQueryC2SPacket(itemId));
                e.getToolTip().add(Component.m_237113_("Price: ")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_("calculating…").m_130940_(ChatFormatting.DARK_GRAY)));
            }
        } else {
            // The cached price is an Integer, so it prints as a whole number in gold after a grey
            // label.
            e.getToolTip().add(Component.m_237113_("Price: ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(String.valueOf(price)).m_130940_(ChatFormatting.GOLD)));
        }
    }
}
