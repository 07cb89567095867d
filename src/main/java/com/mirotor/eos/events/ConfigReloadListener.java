/*
 * Reads every JSON file under the "economy" data folder and turns each into a pricing model in the
 * static PRICES map, which the price command and the tooltip overlay read. A file with a "value"
 * field becomes a currency model; otherwise its "slope" and "intercept" form a linear model. Each
 * reload empties the map and refills it, so a file that has been removed loses its price. The
 * listener joins the data reload through AddReloadListenerEvent.
 */
package com.mirotor.eos.events;

import com.mirotor.eos.config.Config;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ConfigReloadListener extends SimpleJsonResourceReloadListener {

    public static final Map<ResourceLocation, Config.PricingModel> PRICES = new HashMap<>();

    public ConfigReloadListener() {
        super(new Gson(), "economy");
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Cleared before parsing, so no model from the previous load survives a file that was
        // removed or now fails to parse.
        PRICES.clear();

        for (Map.Entry<ResourceLocation, JsonElement> entry : jsonMap.entrySet()) {
            try {
                // A file whose root is not a JSON object throws here and is caught below, which
                // skips only that file.
                JsonObject obj = GsonHelper.m_13918_(entry.getValue(), "pricing");

                Double slope = obj.has("slope") ? obj.get("slope").getAsDouble() : null;
                Double intercept = obj.has("intercept") ? obj.get("intercept").getAsDouble() : null;
                // Each field is optional on its own. A file with none of the three still stores a
                // model, and that model prices at 0.0.
                Integer flatValue = obj.has("value") ? obj.get("value").getAsInt() : null;

                PRICES.put(entry.getKey(), new Config.PricingModel(slope, intercept, flatValue));

                if (flatValue != null) {
                    System.out.println("Loaded currency for " + entry.getKey() + " → value: " + flatValue);
                } else {
                    System.out.println("Loaded pricing for " + entry.getKey() + " → slope: " + slope + ", intercept: " + intercept);
                }

            } catch (Exception e) {
                // Any exception from one file is logged and skipped, so the other files still
                // load.
                System.err.println("Failed to parse pricing for " + entry.getKey() + ": " + e.getMessage());
            }
        }
        System.out.println("Total item pricing configs loaded: " + PRICES.size());
    }

    @SubscribeEvent
    public static void register(AddReloadListenerEvent event) {
        event.addListener(new ConfigReloadListener());
    }
}
