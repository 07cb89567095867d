/*
 * Checks the per-level economy data and its readers: supply given to updateSupply turns into
 * average demand at each rollover, which host ticks trigger once per configured interval of game
 * time. Prices drawn from that average reach players through the checkprice command, and through
 * item tooltips that query the server and cache its answer for a short time.
 */
package com.mirotor.eos;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.*;

import com.mirotor.eos.config.CommonConfig;
import com.mirotor.eos.data.AltarEconomyData;
import com.mirotor.eos.network.*;

import net.minecraft.resources.ResourceLocation;
import standin.Host;

class EconomyTest extends ModTest {
	AltarEconomyData data;

	@BeforeEach
	void economy() {
		data = AltarEconomyData.get(Host.level);
	}

	/** Sets the interval, and makes time 0 the rollover baseline with one tick. */
	void interval(int ticks) {
		CommonConfig.INTERVAL_TIME.set(ticks);
		Host.level.gameTime = 0;
		Host.tick(1);
	}

	@Test
	void demandRollsOverOncePerInterval() {
		// Interval 10: the 6 supplied stay pending until the first rollover, which falls within
		// the next two ticks.
		interval(10);
		data.updateSupply(WHEAT, 6);
		Host.tick(8);
		assertEquals(0.0, data.getAverageDemand(WHEAT));
		Host.tick(2);
		assertEquals(6.0, data.getAverageDemand(WHEAT));
		Host.tick(10);
		// One more interval with no supply halves the average: (6 + 0) / 2 = 3.
		assertEquals(3.0, data.getAverageDemand(WHEAT));
		long day = Host.level.dayTime;
		// Day time is held fixed while game time runs on, and the third rollover still comes: 6 /
		// 3 = 2, so intervals follow game time.
		for (int i = 0; i < 10; i++) {
			Host.level.dayTime = day;
			Host.tick(1);
		}
		assertEquals(2.0, data.getAverageDemand(WHEAT));
	}

	@Test
	void rolloverCatchesUpAtMost64IntervalsPerTickAndResetsWhenTimeGoesBack() {
		CommonConfig.HISTORY_LENGTH.set(1000);
		interval(1);
		data.updateSupply(WHEAT, 64);
		// A jump of about 100 intervals is rolled over at most 64 per tick: the first tick
		// averages 64 over 64 intervals, the next catches up to 101.
		Host.level.gameTime = 100;
		Host.tick(1);
		assertEquals(1.0, data.getAverageDemand(WHEAT));
		Host.tick(1);
		assertEquals(64.0 / 101, data.getAverageDemand(WHEAT), 1e-9);
		// Moving game time back resets the baseline without a rollover; one tick later a single
		// interval is added, giving 64 / 102.
		Host.level.gameTime = 50;
		Host.tick(1);
		assertEquals(64.0 / 101, data.getAverageDemand(WHEAT), 1e-9);
		Host.tick(1);
		assertEquals(64.0 / 102, data.getAverageDemand(WHEAT), 1e-9);
	}

	@Test
	void averageIsTakenOverTheLastHistoryLengthIntervals() {
		CommonConfig.HISTORY_LENGTH.set(2);
		data.updateSupply(WHEAT, 3);
		data.rollOverDay();
		data.rollOverDay();
		data.updateSupply(WHEAT, 9);
		data.rollOverDay();
		// Only the last two intervals count, 0 and 9, so (0 + 9) / 2 = 4.5; the 3 from the first
		// has aged out.
		assertEquals(4.5, data.getAverageDemand(WHEAT));
	}

	@Test
	void supplyHistoryAndTheCurrentIntervalSurviveSaveAndLoad() {
		data.updateSupply(WHEAT, 6);
		data.rollOverDay();
		data.updateSupply(WHEAT, 2);
		// Both the rolled-over 6 and the pending 2 survive reload: the average is 6 before the
		// next rollover and (6 + 2) / 2 = 4 after it.
		Host.saveAndLoad();
		data = AltarEconomyData.get(Host.level);
		assertEquals(6.0, data.getAverageDemand(WHEAT));
		data.rollOverDay();
		assertEquals(4.0, data.getAverageDemand(WHEAT));
	}

	@Test
	void checkPriceTellsThePriceAndAverageOrThatNoModelExists() {
		data.updateSupply(WHEAT, 10);
		data.rollOverDay();
		give(0, "wheat", 1);
		// The command prices the main-hand item at average demand 10.
		assertEquals(List.of("Price for minecraft:wheat (avg = 10.0): 3.0"), Host.command("checkprice"));
		give(0, "diamond", 1);
		assertEquals(List.of("No pricing model for minecraft:diamond"), Host.command("checkprice"));
	}

	@Test
	void tooltipAsksTheServerThenShowsTheCachedPrice() throws IOException {
		prices("carrot", "{\"slope\": 0, \"intercept\": 6}");
		// The first tooltip only asks the server; the answer is cached, so the second shows 6,
		// while emerald gets no price line.
		assertEquals(List.of("minecraft:carrot", "Price: calculating…"), Host.tooltip(stack("carrot", 1)));
		assertEquals(List.of("minecraft:carrot", "Price: 6"), Host.tooltip(stack("carrot", 1)));
		assertEquals(List.of("minecraft:emerald"), Host.tooltip(stack("emerald", 1)));
	}

	@Test
	void queriedPricesAreClampedMarkCurrencyAndExpireAfterTwoSeconds() throws Exception {
		prices("stick", "{\"slope\": 0, \"intercept\": -3.7}");
		Host.tooltip(stack("stick", 1));
		// A negative price of -3.7 is shown clamped to 0.
		assertEquals(List.of("minecraft:stick", "Price: 0"), Host.tooltip(stack("stick", 1)));
		NetworkHandler.CHANNEL.sendToServer(new PriceQueryC2SPacket(new ResourceLocation("emerald")));
		// A query for currency caches -1.
		assertEquals(-1, PriceCache.get(new ResourceLocation("emerald")));
		// After 2.1 seconds the cached stick price has expired.
		Thread.sleep(2100);
		assertNull(PriceCache.get(new ResourceLocation("stick")));
	}
}
