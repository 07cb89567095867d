/*
 * Adds the altar and price-ticker block items to a single vanilla creative tab while that tab's
 * contents are built on the mod bus. Every other tab is left as it is.
 */
package com.mirotor.eos.events;

import com.mirotor.eos.registry.ItemRegistry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "eos",
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class CreativeTabEventHandler {
    @SubscribeEvent
    public static void onBuildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Only the one tab whose key matches here receives the two items.
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                event.accept(ItemRegistry.ALTAR_BLOCK_ITEM);
                event.accept(ItemRegistry.PRICE_TICKER_BLOCK_ITEM);

        }
    }
}
