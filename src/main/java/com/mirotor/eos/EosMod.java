package com.mirotor.eos;

import com.mirotor.eos.config.CommonConfig;
import com.mirotor.eos.network.NetworkHandler;
import com.mirotor.eos.registry.ItemRegistry;
import com.mirotor.eos.registry.ModBlockEntities;
import com.mirotor.eos.registry.ModMenus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start. The deferred registers go on the mod event bus, blocks before the items and
 * block entity types that resolve them.
 */
@Mod("eos")
public class EosMod {
    public EosMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemRegistry.BLOCKS.register(bus);
        ItemRegistry.ITEMS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModMenus.MENUS.register(bus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        NetworkHandler.init();
    }
}
