/*
 * Turns items placed in a single input slot into currency items. The server tick counts up while a
 * priced, non-currency item sits in the input, and after PROCESS_TIME ticks it consumes one item,
 * records it in AltarEconomyData and pays its price into nine output slots through payOutCoins.
 * Prices, and which items count as currency, both come from ConfigReloadListener.PRICES. Both
 * handlers are reached by automation through capabilities and by other code through getters, and
 * both are saved with the progress counter.
 */
package com.mirotor.eos.blocks;

import com.mirotor.eos.config.CommonConfig;
import com.mirotor.eos.config.Config;
import com.mirotor.eos.data.AltarEconomyData;
import com.mirotor.eos.events.ConfigReloadListener;
import com.mirotor.eos.gui.AltarMenu;
import com.mirotor.eos.registry.ModBlockEntities;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AltarBlockEntity extends BlockEntity implements MenuProvider {

    private final ItemStackHandler input = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            // Sends a block update so clients receive the new input, which the renderer draws.
            if (f_58857_ != null && !f_58857_.f_46443_)
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    };
    /**
     * payOutCoins fills these nine slots in order and drops what does not fit.
     */
    private final ItemStackHandler output = new ItemStackHandler(9);

    /**
     * Kept as fields so invalidateCaps can invalidate them, after which reviveCaps must build new
     * ones because an invalidated LazyOptional stays empty.
     */
    private LazyOptional<IItemHandler> inputCap = LazyOptional.of(() -> input);
    private LazyOptional<IItemHandler> outputCap = LazyOptional.of(() -> output);

    /**
     * Ticks spent on the current item; it is reset whenever trading stops or a sale completes, and
     * saved as "Progress".
     */
    private int progress = 0;
    private static final int PROCESS_TIME = 40;

    public AltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ALTAR.get(), pos, state);
    }

    /**
     * Must be called once per server tick, and each call either resets progress or advances it by
     * one. It returns at once when there is no level, on the client, or when m_276867_ holds for
     * this position, and in that case progress is left as it was.
     */
    public void tickServer() {
        if (f_58857_ == null || f_58857_.f_46443_ || f_58857_.m_276867_(f_58858_))
            return;

        // Trading only works in the overworld, optionally only during the day
        boolean canTrade = f_58857_.m_46472_() == Level.f_46428_;
        if (canTrade && CommonConfig.PREVENT_NIGHT_TRADES.get()) {
            canTrade = f_58857_.m_46461_();
        }
        if (!canTrade) {
            // Resetting only when progress is nonzero avoids calling m_6596_ on every idle tick.
            if (progress != 0) {
                progress = 0;
                m_6596_();
            }
            return;
        }

        ItemStack stack = input.getStackInSlot(0);
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        Config.PricingModel model = ConfigReloadListener.PRICES.get(itemId);
        // Items without a pricing model and items that are themselves currency are never sold, so
        // coins put in the input just stay there.
        if (stack.m_41619_() || model == null || model.isCurrency()) {
            if (progress != 0) {
                progress = 0;
                m_6596_();
            }
            return;
        }

        progress++;
        m_6596_();

        // Effects are rolled each tick, about 15% for a particle above the top centre and 5% for a
        // sound, so a 40-tick sale averages six particles and two sounds.
        if (f_58857_ instanceof ServerLevel serverLevel && progress > 0) {
            if (serverLevel.f_46441_.m_188501_() < 0.15F) {
                double px = f_58858_.m_123341_() + 0.5;
                double py = f_58858_.m_123342_() + 1.05;
                double pz = f_58858_.m_123343_() + 0.5;
                serverLevel.m_8767_(ParticleTypes.f_123745_, px, py, pz, 1, 0.12, 0.0, 0.12, 0.004);
            }
            if (serverLevel.f_46441_.m_188501_() < 0.05F) {
                serverLevel.m_5594_(null, f_58858_, SoundEvents.f_11907_, SoundSource.BLOCKS, 0.45F,
                        1.0F);
            }
        }

        // Progress is reset before the price checks, so a sale refused for a price below one waits
        // another full 40 ticks before it is tried again.
        if (progress >= PROCESS_TIME) {
            progress = 0;
            if (!(f_58857_ instanceof ServerLevel sl))
                return;

            int amount = 1;
            double avg = AltarEconomyData.get(sl).getAverageDemand(itemId);
            // The cast applies to calculate's result before multiplying, so a model value of 7.9
            // gives a price of 7.
            int price = (int) model.calculate(avg) * amount;
            if (price < 1)
                return;

            // Supply is recorded before the stack shrinks and coins are paid.
            AltarEconomyData.get(sl).updateSupply(itemId, amount);
            stack.m_41774_(1);
            payOutCoins(sl, price);
            // Writing the stack back through setStackInSlot fires onContentsChanged, so clients
            // see the new count.
            input.setStackInSlot(0, stack.m_41619_() ? ItemStack.f_41583_ : stack);
            m_6596_();
        }
    }

    /**
     * Pays value greedily, starting with the currency item that has the highest flatValue. For 27
     * with coins worth 10 and 1, it gives two of the first (7 left) and then seven of the second.
     * Each batch goes into the output slots in order, and any part no slot accepts is dropped at
     * the altar.
     */
    private void payOutCoins(ServerLevel level, int value) {
        List<Map.Entry<ResourceLocation, Config.PricingModel>> currency = ConfigReloadListener.PRICES
                .entrySet().stream()
                .filter(e -> e.getValue().isCurrency())
                .sorted((a, b) -> Integer.compare(b.getValue().flatValue, a.getValue().flatValue))
                .toList();

        for (Map.Entry<ResourceLocation, Config.PricingModel> entry : currency) {
            int coinValue = entry.getValue().flatValue;
            int count = value / coinValue;
            if (count > 0) {
                value -= count * coinValue;
                Item coinItem = ForgeRegistries.ITEMS.getValue(entry.getKey());
                if (coinItem != null) {
                    ItemStack toInsert = new ItemStack(coinItem, count);
                    for (int i = 0; i < output.getSlots(); i++) {
                        toInsert = output.insertItem(i, toInsert, false);
                        if (toInsert.m_41619_())
                            break;
                    }
                    if (!toInsert.m_41619_()) {
                        Block.m_49840_(level, f_58858_, toInsert);
                    }
                }
            }
        }
    }

    public void dropContents() {
        for (int i = 0; i < input.getSlots(); i++) {
            Block.m_49840_(f_58857_, f_58858_, input.getStackInSlot(i));
        }
        for (int i = 0; i < output.getSlots(); i++) {
            Block.m_49840_(f_58857_, f_58858_, output.getStackInSlot(i));
        }
    }

    /**
     * Reads only the item count of the first output slot, not how full the whole output is.
     */
    public int getComparatorSignal() {
        return output.getStackInSlot(0).m_41613_();
    }

    public ItemStackHandler getInputHandler() {
        return input;
    }

    public ItemStackHandler getOutputHandler() {
        return output;
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new AltarMenu(id, playerInventory, f_58857_, f_58858_);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.eos.altar");
    }

    /**
     * These keys must match the ones read in m_142466_; saving progress lets a half-finished sale
     * resume after a reload.
     */
    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        tag.m_128365_("Input", input.serializeNBT());
        tag.m_128365_("Output", output.serializeNBT());
        tag.m_128405_("Progress", progress);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        input.deserializeNBT(tag.m_128469_("Input"));
        output.deserializeNBT(tag.m_128469_("Output"));
        progress = tag.m_128451_("Progress");
    }

    /**
     * Item handler requests from the top face get the input; any other side, including a null
     * side, gets the output.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return (side == Direction.UP ? inputCap : outputCap).cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        inputCap.invalidate();
        outputCap.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        inputCap = LazyOptional.of(() -> input);
        outputCap = LazyOptional.of(() -> output);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public @Nullable Packet m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return PROCESS_TIME;
    }
}
