/*
 * Declares the mod's two blocks, altar and price_ticker, in the eos namespace, with a block item
 * for each. The deferred registers hold only suppliers. Each item supplier calls get() on its
 * block's RegistryObject, so the block must already exist when the item is built.
 */
package com.mirotor.eos.registry;

import com.mirotor.eos.blocks.AltarBlock;
import com.mirotor.eos.blocks.PriceTickerBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "eos");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "eos");

    // ---------- Altar ----------
    public static final RegistryObject<Block> ALTAR_BLOCK = BLOCKS.register("altar",
            () -> new AltarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(2f, 6f)
                    .m_60955_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()
            ));
    /**
     * Shares the id "altar" with the block, which is allowed because items and blocks live in
     * separate registries.
     */
    public static final RegistryObject<Item> ALTAR_BLOCK_ITEM = ITEMS.register("altar",
            () -> new BlockItem(ALTAR_BLOCK.get(), new Item.Properties()));

    // ---------- Price Ticker ----------
    public static final RegistryObject<Block> PRICE_TICKER_BLOCK = BLOCKS.register("price_ticker",
            () -> new PriceTickerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(2f, 6f)
                    .m_284180_(MapColor.f_283947_)
                    .m_60955_()
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
            ));
    /**
     * Like the altar item, this reuses the block's id and resolves the block through get() only
     * when the item is built.
     */
    public static final RegistryObject<Item> PRICE_TICKER_BLOCK_ITEM = ITEMS.register("price_ticker",
            () -> new BlockItem(PRICE_TICKER_BLOCK.get(), new Item.Properties()));
}
