/*
 * Registers the menu types for the altar and the price ticker. Each IForgeMenuType factory
 * receives the window id, the player inventory and a buffer of extra data from the opening side,
 * and passes all three to the menu's constructor.
 */
package com.mirotor.eos.registry;

import com.mirotor.eos.gui.AltarMenu;
import com.mirotor.eos.gui.PriceTickerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "eos");

    public static final RegistryObject<MenuType<AltarMenu>> ALTAR =
            MENUS.register("altar", () ->
                    IForgeMenuType.create((windowId, inv, buf) -> new AltarMenu(windowId, inv, buf)));

    /**
     * PriceTickerMenu must read the buffer in the same order the opening side writes it, or it
     * reads the wrong data.
     */
    public static final RegistryObject<MenuType<PriceTickerMenu>> PRICE_TICKER =
            MENUS.register("price_ticker", () ->
                    IForgeMenuType.create((windowId, inv, buf) -> new PriceTickerMenu(windowId, inv, buf)));
}
