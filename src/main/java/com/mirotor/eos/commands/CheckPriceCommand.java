/*
 * Registers a "checkprice" command that reports the server-side price of the item stack the
 * executing player holds. The stack's registry key selects a model from the price table that
 * ConfigReloadListener fills on each reload. The level's saved economy data supplies the average
 * of that item's recorded supply history, and the model turns that average into the price sent
 * back as feedback. Items with no model get an error message instead.
 */
package com.mirotor.eos.commands;

import com.mirotor.eos.config.Config;
import com.mirotor.eos.data.AltarEconomyData;
import com.mirotor.eos.events.ConfigReloadListener;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CheckPriceCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("checkprice")
                        .requires(source -> source.m_6761_(0)) // Allow all players
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            Entity entity = source.m_81373_();

                            // Sources that are not a ServerPlayer get no message at all, and the
                            // command still returns 1.
                            if (entity instanceof ServerPlayer player) {
                                ItemStack held = player.m_21205_();
                                ResourceLocation itemKey = ForgeRegistries.ITEMS.getKey(held.m_41720_());
                                // The lookup uses ConfigReloadListener.PRICES, so an item is
                                // priced only if a JSON file in the economy folder defined it at
                                // the last reload.
                                Config.PricingModel model = ConfigReloadListener.PRICES.get(itemKey);

                                if (model != null) {
                                    ServerLevel serverLevel = player.m_284548_();
                                    AltarEconomyData data = AltarEconomyData.get(serverLevel);

                                    double avg = data.getAverageDemand(itemKey);
                                    // Example: slope -0.5, intercept 20 and an average of 8 give
                                    // 16.0. A currency model ignores the average and returns its
                                    // flat value.
                                    double price = model.calculate(avg);

                                    source.m_288197_(() -> Component.m_237113_("Price for " + itemKey + " (avg = " + avg + "): " + price), false);
                                } else {
                                    source.m_81352_(Component.m_237113_("No pricing model for " + itemKey));
                                }
                            }

                            // Returns 1 on every path, including the no-model and non-player
                            // cases.
                            return 1;
                        })
        );
    }
}
