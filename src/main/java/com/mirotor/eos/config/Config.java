/*
 * Holds an item pricing model, which is either a fixed currency value or a linear function of
 * average demand, plus a static PRICES map of such models.
 */
package com.mirotor.eos.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Config {

    public static final Map<ResourceLocation, PricingModel> PRICES = new HashMap<>();

    public static class PricingModel {
        public final Double slope;
        public final Double intercept;
        public final Integer flatValue; // for currency

        public PricingModel(Double slope, Double intercept, Integer flatValue) {
            this.slope = slope;
            this.intercept = intercept;
            this.flatValue = flatValue;
        }

        public boolean isCurrency() {
            return flatValue != null;
        }

        /**
         * A flat value takes precedence even when slope and intercept are also set. If either
         * linear term is missing the price is 0.0; for example slope 2, intercept 5 and an average
         * of 3 give 11.0.
         */
        public double calculate(double avgDemand) {
            if (isCurrency()) {
                return flatValue;
            }
            return (slope != null && intercept != null) ? (slope * avgDemand + intercept) : 0.0;
        }
    }
}
