/*
 * Slotless menu that only carries a price ticker's block position to the client, where the screen
 * uses it to find the block entity and address its packet. It stays valid while a price ticker
 * block entity remains at that position and the player stays close enough.
 */
package com.mirotor.eos.gui;

import com.mirotor.eos.blocks.PriceTickerBlockEntity;
import com.mirotor.eos.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class PriceTickerMenu extends AbstractContainerMenu {
    public final BlockPos pos;

    // Client-side constructor
    public PriceTickerMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.m_130135_());
    }

    // Server/other
    public PriceTickerMenu(int id, Inventory inv, BlockPos pos) {
        super(ModMenus.PRICE_TICKER.get(), id);
        this.pos = pos;
    }

    @Override public boolean m_6875_(Player p) {
        // 64.0 is a squared distance, so the limit is 8 blocks.
        return p.m_9236_().m_7702_(pos) instanceof PriceTickerBlockEntity
                && p.m_20238_(pos.m_252807_()) <= 64.0;
    }

    /**
     * With no slots there is nothing to move, so the transfer always returns empty.
     */
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
