/*
 * Registers a block entity type for each of the two blocks and binds each type's constructor to
 * the single block it belongs to. The blocks are read with get() inside the suppliers, so their
 * registry entries must exist by the time these types are built.
 */
package com.mirotor.eos.registry;

import com.mirotor.eos.blocks.AltarBlockEntity;
import com.mirotor.eos.blocks.PriceTickerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "eos");

    /**
     * Entities of this type are valid only in ALTAR_BLOCK, and this type is registered under the
     * same "altar" name as the block.
     */
    public static final RegistryObject<BlockEntityType<AltarBlockEntity>> ALTAR =
            BLOCK_ENTITIES.register("altar", () ->
                    BlockEntityType.Builder.m_155273_(AltarBlockEntity::new, ItemRegistry.ALTAR_BLOCK.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<PriceTickerBlockEntity>> PRICE_TICKER =
            BLOCK_ENTITIES.register("price_ticker", () ->
                    BlockEntityType.Builder.m_155273_(PriceTickerBlockEntity::new, ItemRegistry.PRICE_TICKER_BLOCK.get())
                            .m_58966_(null));
}
