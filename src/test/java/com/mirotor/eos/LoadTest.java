/*
 * Checks what loading the mod sets up: registered blocks, items, block entity types and menus, the
 * creative tab, client screens and renderers, pricing models read from data packs, and the common
 * config. Pricing files come from the mod's own pack plus any pack given to prices(), which can
 * add items or override the mod's own models, while malformed files are skipped one by one.
 */
package com.mirotor.eos;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.*;

import org.junit.jupiter.api.Test;

import com.mirotor.eos.blocks.*;
import com.mirotor.eos.config.CommonConfig;
import com.mirotor.eos.events.ConfigReloadListener;
import com.mirotor.eos.gui.*;
import com.mirotor.eos.registry.*;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class LoadTest extends ModTest {
	@Test
	void loadRegistersBlocksItemsBlockEntityTypesAndMenus() {
		for (String id : List.of("eos:altar", "eos:price_ticker")) {
			ResourceLocation key = new ResourceLocation(id);
			Block block = ForgeRegistries.BLOCKS.getValue(key);
			assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(key)).getBlock());
			// Each block entity type is valid for its own block only.
			assertEquals(Set.of(block), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(key).validBlocks);
			assertNotNull(ForgeRegistries.MENU_TYPES.getValue(key));
		}
		assertInstanceOf(AltarBlock.class, ItemRegistry.ALTAR_BLOCK.get());
		assertInstanceOf(PriceTickerBlock.class, ItemRegistry.PRICE_TICKER_BLOCK.get());
	}

	@Test
	void creativeTabHoldsBothBlockItemsAndNoOtherTabDoes() {
		List<Item> both = List.of(ItemRegistry.ALTAR_BLOCK_ITEM.get(), ItemRegistry.PRICE_TICKER_BLOCK_ITEM.get());
		// The host knows three tabs, and only tab f_256791_ lists the two block items, altar
		// first.
		Host.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.f_256791_ ? both : List.of(), items));
		assertEquals(3, Host.TABS.size());
	}

	@Test
	void clientSetupRegistersScreensAndRenderers() {
		BlockEntityRendererProvider.Context ctx = new BlockEntityRendererProvider.Context();
		// Each registered block entity type gets its renderer from a provider called with an empty
		// context.
		assertInstanceOf(AltarRenderer.class, BlockEntityRenderers.PROVIDERS.get(ModBlockEntities.ALTAR.get()).m_173570_(ctx));
		assertInstanceOf(PriceTickerRenderer.class, BlockEntityRenderers.PROVIDERS.get(ModBlockEntities.PRICE_TICKER.get()).m_173570_(ctx));
		place("eos:altar", POS);
		Component title = Component.m_237113_("");
		// The altar menu needs a placed altar at POS to be built.
		assertInstanceOf(AltarScreen.class, MenuScreens.create(new AltarMenu(1, Host.player.inventory, Host.level, POS), Host.player.inventory, title));
		assertInstanceOf(PriceTickerScreen.class, MenuScreens.create(new PriceTickerMenu(1, Host.player.inventory, POS), Host.player.inventory, title));
	}

	@Test
	void economyDataLoadsFromTheModsOwnPackAndFromOthers() throws IOException {
		Map<ResourceLocation, com.mirotor.eos.config.Config.PricingModel> prices = ConfigReloadListener.PRICES;
		// From the mod's own pack, emerald has flat value 1, and wheat gives 3.5 at demand 5.
		assertEquals(1, prices.get(new ResourceLocation("emerald")).flatValue);
		assertEquals(3.5, prices.get(WHEAT).calculate(5), 1e-9);
		// A file with a value makes gold currency, and the wheat override (slope 1, intercept 2)
		// gives 1 × 5 + 2 = 7 at demand 5.
		prices("gold_ingot", "{\"value\": 9}", "wheat", "{\"slope\": 1, \"intercept\": 2}");
		assertTrue(prices.get(new ResourceLocation("gold_ingot")).isCurrency());
		assertEquals(7.0, prices.get(WHEAT).calculate(5));
		// Emerald stays currency from the mod's own pack alongside the added files.
		assertTrue(prices.get(new ResourceLocation("emerald")).isCurrency());
	}

	@Test
	void malformedEconomyFilesAreSkippedAndTheOthersLoad() throws IOException {
		// A JSON array, a non-numeric value and cut-off JSON are each skipped; gold still loads,
		// and emerald and wheat remain.
		prices("diamond", "[1]", "stick", "{\"value\": \"x\"}", "carrot", "{\"slope\": ", "gold_ingot", "{\"value\": 9}");
		assertEquals(Set.of("minecraft:emerald", "minecraft:wheat", "minecraft:gold_ingot"),
				new HashSet<>(ConfigReloadListener.PRICES.keySet().stream().map(ResourceLocation::toString).toList()));
	}

	@Test
	void configHasDefaultsAndRangesAndTheAltarReadsIt() {
		List<Object> defaults = List.of(24000, 7, true);
		assertEquals(defaults, List.of(CommonConfig.INTERVAL_TIME.get(), CommonConfig.HISTORY_LENGTH.get(), CommonConfig.PREVENT_NIGHT_TRADES.get()));
		// Interval 0 and history 1001 are out of range and fall back to their defaults, while the
		// valid false is taken.
		CommonConfig.SPEC.load(Map.of("General Settings.intervalTime", 0, "General Settings.historyLength", 1001,
				"General Settings.preventNightTrades", false));
		assertEquals(List.of(24000, 7, false), List.of(CommonConfig.INTERVAL_TIME.get(), CommonConfig.HISTORY_LENGTH.get(), CommonConfig.PREVENT_NIGHT_TRADES.get()));
		AltarBlockEntity altar = place("eos:altar", POS);
		side(altar, Direction.UP).insertItem(0, stack("wheat", 1), false);
		// With night trades allowed, the sale at day time 13000 goes through.
		Host.level.dayTime = 13000;
		Host.tick(40);
		assertEquals("4 minecraft:emerald", contents(altar.getOutputHandler()));
	}
}
