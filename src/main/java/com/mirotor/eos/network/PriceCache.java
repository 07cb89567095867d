/*
 * Keeps the most recent price received for each item, tagged with the time it arrived. Reads treat
 * anything older than two seconds as missing and remove it.
 */
package com.mirotor.eos.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public final class PriceCache {
    private record Entry(int price, long timeMs) {}
    private static final Map<ResourceLocation, Entry> CACHE = new ConcurrentHashMap<>();
    private static final long TTL_MS = 2000;

    public static void set(ResourceLocation id, int price) {
        CACHE.put(id, new Entry(price, System.currentTimeMillis()));
    }

    /**
     * Returns null both when nothing was stored and when the entry has expired. For example, an
     * entry set at t=1000 and read at t=3001 gives 2001 > 2000, so it is removed and null is
     * returned.
     */
    public static Integer get(ResourceLocation id) {
        Entry e = CACHE.get(id);
        if (e == null) return null;
        if (System.currentTimeMillis() - e.timeMs > TTL_MS) {
            CACHE.remove(id);
            return null;
        }
        return e.price;
    }
}
