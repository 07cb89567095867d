/*
 * Client-only mod-bus setup that links the altar and price-ticker menu types to their screens, and
 * their block entity types to their renderers. The registration is wrapped in enqueueWork so it
 * runs on the main thread instead of in parallel with other setup. The reload-listener hook is
 * subscribed but adds nothing.
 */
package com.mirotor.eos.events;

import com.mirotor.eos.blocks.AltarRenderer;
import com.mirotor.eos.blocks.PriceTickerRenderer;
import com.mirotor.eos.gui.AltarScreen;
import com.mirotor.eos.gui.PriceTickerScreen;
import com.mirotor.eos.registry.ModBlockEntities;
import com.mirotor.eos.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "eos",bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Each factory builds a new screen from the menu, player inventory and title it is
            // given when such a menu opens on the client.
            MenuScreens.m_96206_(
                    ModMenus.ALTAR.get(),
                    (menu, inventory, title) -> new AltarScreen(menu, inventory, title)
            );

            MenuScreens.m_96206_(
                    ModMenus.PRICE_TICKER.get(),
                    (menu, inventory, title) -> new PriceTickerScreen(menu, inventory, title)
            );

            // The two constructor references act as renderer factories for the price-ticker and
            // altar block entity types.
            BlockEntityRenderers.m_173590_(ModBlockEntities.PRICE_TICKER.get(), PriceTickerRenderer::new);
            BlockEntityRenderers.m_173590_(ModBlockEntities.ALTAR.get(), AltarRenderer::new);

            System.out.println("[EOS] Client screens & renderers registered.");
        });
    }

    @SubscribeEvent
    public static void onReloadListeners(RegisterClientReloadListenersEvent event) {
    }
}
