/*
 * Builds the container for an altar block entity with one input slot, a grid of output slots three
 * per row, then 36 player inventory and hotbar slots, in that index order. The client constructor
 * reads the block position from the buffer and hands off to the server constructor, so both sides
 * look up the same block entity and build identical slot lists. A data slot copies the altar's
 * progress into the progress field, which getScaledProgress turns into an arrow width for the
 * screen. The transfer override depends on this slot order, so adding or reordering slots means
 * updating its index ranges.
 */
package com.mirotor.eos.gui;

import com.mirotor.eos.blocks.AltarBlockEntity;
import com.mirotor.eos.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;

public class AltarMenu extends AbstractContainerMenu {
    private final AltarBlockEntity altar;
    private final ContainerLevelAccess access;
    /**
     * Written only by the data slot's setter below and read by getScaledProgress.
     */
    private int progress;

    // Client-side constructor
    public AltarMenu(int windowId, Inventory playerInv, FriendlyByteBuf buf) {
        // Reads the block position from the opening buffer and delegates, so the client builds the
        // same slot layout as the server.
        this(windowId, playerInv, playerInv.f_35978_.m_9236_(), buf.m_130135_());
    }

    // Server-side constructor
    public AltarMenu(int windowId, Inventory playerInv, Level level, BlockPos pos) {
        super(ModMenus.ALTAR.get(), windowId);
        
        // The cast requires an AltarBlockEntity at pos; another type throws ClassCastException,
        // and a missing one fails at the first handler call below.
        this.altar = (AltarBlockEntity) level.m_7702_(pos);
        this.access = ContainerLevelAccess.m_39289_(level, pos);

        // Input slot (Left)
        this.m_38897_(new SlotItemHandler(altar.getInputHandler(), 0, 36, 35));

        // Output slots (Right), three per row
        int startX = 94;
        int startY = 17;
        // Slot i sits at column i % 3 and row i / 3 on an 18-pixel grid; slot 4, for example,
        // lands at (94 + 18, 17 + 18) = (112, 35).
        for (int i = 0; i < altar.getOutputHandler().getSlots(); ++i) {
            int x = startX + (i % 3) * 18;
            int y = startY + (i / 3) * 18;
            this.m_38897_(new SlotItemHandler(altar.getOutputHandler(), i, x, y) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false; // Prevent inserting into output
                }
            });
        }

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 form the three main rows; row 1, col 2 gives index 2 +
                // 9 + 9 = 20 at (44, 102).
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Player hotbar
        for (int col = 0; col < 9; ++col) {
            // Hotbar indices 0 to 8 get their own row at y 142, below the main rows that end at y
            // 120.
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        // Add data slot for progress sync
        this.m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                // Read on the server when changes are sent; the client receives the value through
                // the setter below.
                return altar.getProgress();
            }

            @Override
            public void m_6422_(int value) {
                AltarMenu.this.progress = value;
            }
        });
    }

    /**
     * Moves the clicked slot's stack between the altar and player ranges and returns a copy of the
     * original stack, or empty when nothing moved.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack originalStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack currentStack = slot.m_7993_();
            originalStack = currentStack.m_41777_();

            // Slot order: input, then the output slots, then player inventory and hotbar
            int inputSlotStart = 0;
            int inputSlotEnd = 1;
            int outputSlotStart = 1;
            // With 9 output slots, outputs are indices 1 to 9 and the player inventory 10 to 45.
            int outputSlotEnd = outputSlotStart + altar.getOutputHandler().getSlots();
            int playerInvStart = outputSlotEnd;
            int playerInvEnd = playerInvStart + 36;

            if (index >= outputSlotStart && index < outputSlotEnd) {
                // From output to player inventory
                if (!this.m_38903_(currentStack, playerInvStart, playerInvEnd, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(currentStack, originalStack);
            } else if (index >= playerInvStart) {
                // From player inventory to input
                if (!this.m_38903_(currentStack, inputSlotStart, inputSlotEnd, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < outputSlotStart) {
                // From input to player inventory
                if (!this.m_38903_(currentStack, playerInvStart, playerInvEnd, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (currentStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so empty is returned instead of the copy.
            if (currentStack.m_41613_() == originalStack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, currentStack);
        }

        return originalStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Valid only while the block at pos is still the altar's block type and the player is
        // within sqrt(64) = 8 blocks of its centre.
        return this.access.m_39299_((level, pos) -> level.m_8055_(pos).m_60734_() == altar.m_58900_().m_60734_()
                && player.m_20238_(pos.m_252807_()) < 64.0, true);
    }

    public int getScaledProgress() {
        int maxProgress = altar.getMaxProgress();
        // Maps progress onto a 24-pixel arrow: progress 50 of max 200 gives 50 * 24 / 200 = 6, and
        // a max of 0 yields 0 rather than dividing by zero.
        return maxProgress > 0 ? progress * 24 / maxProgress : 0;
    }
}
