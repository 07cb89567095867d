/*
 * Builds the Forge common config spec with three settings under a "General Settings" section. They
 * set the rollover interval in ticks, how many intervals each item's supply history keeps, and
 * whether night trades are blocked.
 */
package com.mirotor.eos.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue INTERVAL_TIME;
    public static final ForgeConfigSpec.IntValue HISTORY_LENGTH;

    public static final ForgeConfigSpec.BooleanValue PREVENT_NIGHT_TRADES;


    public static final ForgeConfigSpec SPEC;

    static {
        BUILDER.push("General Settings");

        INTERVAL_TIME = BUILDER.comment("How long between price updates in ticks (default: 24000)")
                .defineInRange("intervalTime", 24000, 1, Integer.MAX_VALUE);

        // AltarEconomyData reads this at every rollover to decide when to drop the oldest history
        // entry; the range is 1 to 1000 and the default passed here is 7.
        HISTORY_LENGTH = BUILDER.comment("How many intervals back should quantity supplied be averaged (default: 10)")
                .defineInRange("historyLength", 7, 1, 1000);

        PREVENT_NIGHT_TRADES = BUILDER.comment("If true, the Altar will not process trades during nighttime in the Overworld")
                .define("preventNightTrades", true);

        BUILDER.pop();
        // Built last, after every define and the closing pop, so the spec contains all three
        // values.
        SPEC = BUILDER.build();
    }
}
