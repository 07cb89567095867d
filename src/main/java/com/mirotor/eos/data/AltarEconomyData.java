/*
 * Per-level saved data that records how much of each item was supplied. updateSupply adds to a
 * running total for the current interval. rollOverDay appends each total to a rolling per-item
 * history, or a 0 for items with no supply that interval, and getAverageDemand averages that
 * history. Both maps are written out and read back under DATA_NAME, so pending totals and
 * histories outlast a reload of the level.
 */
package com.mirotor.eos.data;

import com.mirotor.eos.config.CommonConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class AltarEconomyData extends SavedData {
    private static final String DATA_NAME = "altar_economy_data";
    /**
     * Each list runs oldest first, and every rollover appends exactly one entry to every list.
     */
    private final Map<ResourceLocation, LinkedList<Integer>> supplyHistory = new HashMap<>();
    /**
     * Written out beside supplyHistory, so supply from before a load counts at the next rollOverDay.
     */
    private final Map<ResourceLocation, Integer> todayTotals = new HashMap<>();

    public static AltarEconomyData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                AltarEconomyData::load,
                AltarEconomyData::new,
                DATA_NAME
        );
    }

    /**
     * Rebuilds both maps from the "SupplyHistory" and "TodayTotals" sections that the save method
     * below writes, turning each string key back into a ResourceLocation.
     */
    public static AltarEconomyData load(CompoundTag tag) {
        AltarEconomyData data = new AltarEconomyData();
        CompoundTag historyMap = tag.m_128469_("SupplyHistory");

        for (String key : historyMap.m_128431_()) {
            // 3 = int tag type
            ListTag history = historyMap.m_128437_(key, 3);
            LinkedList<Integer> values = new LinkedList<>();
            for (int i = 0; i < history.size(); i++) {
                values.add(history.m_128763_(i));
            }
            data.supplyHistory.put(new ResourceLocation(key), values);
        }
        CompoundTag totals = tag.m_128469_("TodayTotals");
        for (String key : totals.m_128431_()) {
            data.todayTotals.put(new ResourceLocation(key), totals.m_128451_(key));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag historyMap = new CompoundTag();

        for (Map.Entry<ResourceLocation, LinkedList<Integer>> entry : supplyHistory.entrySet()) {
            ListTag list = new ListTag();
            for (Integer val : entry.getValue()) {
                list.add(IntTag.m_128679_(val));
            }
            historyMap.m_128365_(entry.getKey().toString(), list);
        }
        tag.m_128365_("SupplyHistory", historyMap);
        CompoundTag totals = new CompoundTag();
        todayTotals.forEach((item, total) -> totals.m_128405_(item.toString(), total));
        tag.m_128365_("TodayTotals", totals);
        return tag;
    }

    /**
     * Repeated calls for the same item sum; for example 3 and then 5 leave a pending total of 8
     * until the next rollover.
     */
    public void updateSupply(ResourceLocation item, int amount) {
        todayTotals.merge(item, amount, Integer::sum); // Accumulate today’s total
        m_77762_();
    }

    /**
     * Example with HISTORY_LENGTH 3: the history [4,6,2] with a pending total of 5 becomes
     * [6,2,5]. An item that already has a history but got no supply this interval receives 0
     * instead, so quiet intervals pull its average down.
     */
    public void rollOverDay() {
        for (Map.Entry<ResourceLocation, Integer> entry : todayTotals.entrySet()) {
            LinkedList<Integer> history = supplyHistory.computeIfAbsent(entry.getKey(), k -> new LinkedList<>());
            if (history.size() >= CommonConfig.HISTORY_LENGTH.get()) {
                history.removeFirst(); // Maintain rolling window size
            }
            history.add(entry.getValue());
        }

        // This second pass runs after the first loop, so histories just created there are skipped
        // here because their keys are in todayTotals.
        for (ResourceLocation key : supplyHistory.keySet()) {
            if (!todayTotals.containsKey(key)) {
                LinkedList<Integer> history = supplyHistory.get(key);
                if (history.size() >= CommonConfig.HISTORY_LENGTH.get()) {
                    history.removeFirst();
                }
                history.add(0);
            }
        }

        // Cleared only after both loops have read it, so the next interval starts from zero for
        // every item.
        todayTotals.clear();
        m_77762_();
    }

    /**
     * Averages only the completed intervals, so supply added since the last rollover does not move
     * the price yet. An item with no history gives 0.0, and [6,2,5] averages to about 4.33.
     */
    public double getAverageDemand(ResourceLocation item) {
        LinkedList<Integer> history = supplyHistory.getOrDefault(item, new LinkedList<>());
        return history.stream().mapToInt(Integer::intValue).average().orElse(0.0);
    }

}
