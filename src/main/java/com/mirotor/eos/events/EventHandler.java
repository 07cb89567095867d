/*
 * Registers the check-price command and drives the economy's interval rollovers from level ticks.
 * A per-dimension map stores the game time of the last processed interval boundary. At the end of
 * each server level tick, the handler compares that time with the current one and calls
 * rollOverDay once for each full INTERVAL_TIME that has passed, up to a per-tick cap. A
 * dimension's first tick only records a baseline, and time that does not advance resets it.
 */
package com.mirotor.eos.events;

import com.mirotor.eos.commands.CheckPriceCommand;
import com.mirotor.eos.config.CommonConfig;
import com.mirotor.eos.data.AltarEconomyData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "eos", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandler {

    // Track last rollover per dimension
    private static final Map<ResourceKey<Level>, Long> LAST = new ConcurrentHashMap<>();

    /**
     * Limits the rollovers run in one tick. Because the baseline moves only by the intervals
     * actually processed, any left over stay in delta and run on later ticks.
     */
    private static final int MAX_CATCHUP_PER_TICK = 64;

    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) { CheckPriceCommand.register(event.getDispatcher()); }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // run once per tick, at the end phase per level
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        ServerLevel level = (ServerLevel) event.level;
        long now = level.m_46467_();
        int interval = CommonConfig.INTERVAL_TIME.get();

        // Initialize tracker if missing
        long last = LAST.getOrDefault(level.m_46472_(), now);
        // The tracker lives only in memory, so after a restart the first tick sets a fresh
        // baseline and counts nothing from before it.
        if (!LAST.containsKey(level.m_46472_())) {
            LAST.put(level.m_46472_(), now);
            System.out.println("[EOS] Init rollover tracker for " + level.m_46472_().m_135782_() + " at time " + now);
            return;
        }

        long delta = now - last;

        if (delta <= 0) {
            // time did not advance or jumped backwards -> reset baseline
            LAST.put(level.m_46472_(), now);
            System.out.println("[EOS] Time reset in " + level.m_46472_().m_135782_() + " (delta=" + delta + "), baseline updated to " + now);
            return;
        }
        
        // Example: interval 24000, last 0 and now 50000 give a delta of 50000 and 2 crossings. The
        // baseline moves to 48000, so the remaining 2000 ticks count toward the next interval.
        int crossings = (int) (delta / interval);
        if (crossings > 0) {
            // Catch up on at most MAX_CATCHUP_PER_TICK intervals per tick
            int toProcess = Math.min(crossings, MAX_CATCHUP_PER_TICK);
            AltarEconomyData data = AltarEconomyData.get(level);
            for (int i = 0; i < toProcess; i++) {
                data.rollOverDay();
            }
            long advanced = (long) toProcess * interval;
            // Advancing from last by whole intervals, instead of jumping to now, keeps the
            // boundaries at fixed multiples of the interval from the baseline.
            LAST.put(level.m_46472_(), last + advanced);

            System.out.println("[EOS] Rollover in " + level.m_46472_().m_135782_() + " at time " + now +
                    " (delta=" + delta + " ticks, " + toProcess + " intervals processed)");
        } else {
            // No rollover this tick, keep the current baseline
            LAST.put(level.m_46472_(), last);
        }
    }
}
