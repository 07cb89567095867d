/*
 * Drives one altar through the host: before each test an altar is placed at POS, then items go in
 * through its sided handlers or the menu, the host ticks, and the test reads handlers, drops,
 * screens, render calls and economy data. Together the expectations pin the altar's rules: one
 * sale per 40 ticks paid in coins, contents dropped on removal, the menu closing when the player
 * walks off, state kept across save and load, and no sale at night, while powered, for currency,
 * unpriced or cheap items, or in the nether.
 */
package com.mirotor.eos;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;

import org.joml.Vector3f;
import org.junit.jupiter.api.*;

import com.mirotor.eos.blocks.*;
import com.mirotor.eos.data.AltarEconomyData;
import com.mirotor.eos.gui.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;
import standin.Host;

class AltarTest extends ModTest {
	AltarBlockEntity altar;

	@BeforeEach
	void placeAltar() {
		// Runs after ModTest's own setup, so each altar starts empty in a fresh overworld by day.
		altar = place("eos:altar", POS);
	}

	@Test
	void saleTakesOneItemEvery40TicksAndPaysItsPriceInCoins() {
		// With no demand yet the default wheat model gives 4: LoadTest shows 3.5 at demand 5 and
		// EconomyTest 3.0 at 10, a line that meets 4 at 0.
		side(altar, Direction.UP).insertItem(0, stack("wheat", 3), false);
		Host.tick(39);
		assertEquals("", contents(altar.getOutputHandler()));
		// The 40th tick completes the sale: one wheat leaves the input and 4 emeralds arrive.
		Host.tick(1);
		assertEquals("4 minecraft:emerald", contents(altar.getOutputHandler()));
		assertEquals("2 minecraft:wheat", contents(altar.getInputHandler()));
		AltarEconomyData data = AltarEconomyData.get(Host.level);
		// The sale counts as supply, so after one rollover the single wheat sold gives an average
		// demand of 1.0.
		data.rollOverDay();
		assertEquals(1.0, data.getAverageDemand(WHEAT));
	}

	@Test
	void blockOpensMenuFeedsAutomationAndComparatorAndDropsContentsWhenBroken() {
		// CONSUME is the server-side result the block returns, and the screen opened on the host
		// is titled Altar.
		assertEquals(InteractionResult.CONSUME, Host.use(POS));
		assertEquals("Altar", Minecraft.m_91087_().screen.getTitle().getString());
		assertEquals("0 minecraft:air", side(altar, Direction.UP).insertItem(0, stack("wheat", 5), false).toString());
		// The sticks are not in the input afterwards, yet one comes out from below and two are
		// dropped, so this side feeds the output.
		side(altar, Direction.NORTH).insertItem(0, stack("stick", 3), false);
		assertEquals("5 minecraft:wheat", contents(altar.getInputHandler()));
		assertEquals("1 minecraft:stick", side(altar, Direction.DOWN).extractItem(0, 1, false).toString());
		BlockState s = Host.level.m_8055_(POS);
		assertTrue(s.m_60734_().m_7278_(s));
		// The comparator reads 2 with 5 wheat in the input and 2 sticks in the output.
		assertEquals(2, s.m_60734_().m_6782_(s, Host.level, POS));
		Host.remove(POS);
		assertEquals("[5 minecraft:wheat, 2 minecraft:stick]", Host.level.drops.toString());
		// A tick after removal the screen of the vanished altar is gone.
		Host.tick(1);
		assertNull(Minecraft.m_91087_().screen);
	}

	@Test
	void menuMovesStacksBetweenRangesShowsProgressAndClosesWhenThePlayerLeaves() {
		give(9, "wheat", 10);
		Host.use(POS);
		AltarMenu menu = (AltarMenu) Host.player.containerMenu;
		Host.shiftClick(10);
		assertEquals("10 minecraft:wheat", contents(altar.getInputHandler()));
		// The menu's slot 1 rejects wheat, so items can only leave the output.
		assertFalse(menu.f_38839_.get(1).m_5857_(stack("wheat", 1)));
		Host.tick(20);
		List<String> drawn = Host.draw(0, 0);
		// Twenty ticks into a 40-tick sale the screen draws this region of the altar texture; its
		// size is fixed by the progress.
		assertTrue(drawn.contains("blit eos:textures/gui/altar.png 135 71 176 0 13 17"), drawn.toString());
		assertTrue(drawn.contains("text Altar 8 6"));
		Host.tick(20);
		// After the sale at tick 40, shift-clicking moves the 4 emeralds and then the 9 remaining
		// wheat back to the inventory.
		Host.shiftClick(1);
		assertEquals("4 minecraft:emerald", Host.player.inventory.getItem(8).toString());
		Host.shiftClick(0);
		assertEquals("9 minecraft:wheat", Host.player.inventory.getItem(9).toString());
		// At x 9 the player is about 8.75 blocks from the altar's centre, and the next tick closes
		// both the menu and the screen.
		Host.player.x = 9;
		Host.tick(1);
		assertNull(Host.player.containerMenu);
		assertNull(Minecraft.m_91087_().screen);
	}

	@Test
	void inputOutputAndProgressSurviveSaveAndLoad() {
		side(altar, Direction.UP).insertItem(0, stack("wheat", 5), false);
		// 52 ticks is one sale at tick 40 plus 12 ticks of progress, giving 4 wheat, 4 emeralds
		// and progress 12 after reload.
		Host.tick(52);
		Host.saveAndLoad();
		AltarBlockEntity loaded = (AltarBlockEntity) Host.level.m_7702_(POS);
		assertNotSame(altar, loaded);
		assertEquals("4 minecraft:wheat", contents(loaded.getInputHandler()));
		assertEquals("4 minecraft:emerald", contents(loaded.getOutputHandler()));
		assertEquals(12, loaded.getProgress());
	}

	@Test
	void rendererDrawsTheInputItemAboveTheAltar() {
		List<ItemRenderer.Call> calls = Minecraft.m_91087_().m_91291_().calls;
		calls.clear();
		Host.render(POS);
		assertTrue(calls.isEmpty());
		side(altar, Direction.UP).insertItem(0, stack("wheat", 1), false);
		Host.render(POS);
		assertEquals("1 minecraft:wheat", calls.remove(0).stack().toString());
		// The single wheat sells at tick 40, leaving nothing to draw.
		Host.tick(40);
		Host.render(POS);
		assertTrue(calls.isEmpty());
		give(9, "wheat", 2);
		Host.use(POS);
		Host.shiftClick(10);
		Host.render(POS);
		assertEquals("2 minecraft:wheat", calls.get(0).stack().toString());
		// The item is drawn at the block's centre, 0.8 up, above the altar.
		assertEquals(new Vector3f(0.5f, 0.8f, 0.5f), calls.get(0).pose().getTranslation(new Vector3f()));
	}

	@Test
	void payoutTakesLargestCoinsFirstTruncatesThePriceAndDropsWhatDoesNotFit() throws IOException {
		prices("gold_ingot", "{\"value\": 100}", "gold_nugget", "{\"value\": 10}", "diamond", "{\"slope\": 0, \"intercept\": 137.9}");
		IItemHandler out = altar.getOutputHandler();
		// Sticks fill output slots 1 to 8, leaving only slot 0 free.
		for (int i = 1; i < 9; i++) out.insertItem(i, stack("stick", 64), false);
		side(altar, Direction.UP).insertItem(0, stack("diamond", 1), false);
		Host.tick(40);
		assertEquals("1 minecraft:gold_ingot", out.getStackInSlot(0).toString());
		// 137.9 truncates to 137: one ingot (100), three nuggets (30) and seven emeralds (7, an
		// emerald being worth 1); only the ingot fits in slot 0, so the rest drop.
		assertEquals("[3 minecraft:gold_nugget, 7 minecraft:emerald]", Host.level.drops.toString());
	}

	@Test
	void noSaleAtNightWhilePoweredForCurrencyUnpricedOrCheapItemsOrInAnotherDimension() throws IOException {
		prices("carrot", "{\"slope\": 0, \"intercept\": 0.5}");
		IItemHandler in = altar.getInputHandler();
		in.insertItem(0, stack("wheat", 1), false);
		Host.tick(20);
		// Twenty ticks into the sale, day time 13000 counts as night and the next tick resets
		// progress to 0.
		Host.level.dayTime = 13000;
		Host.tick(1);
		assertEquals(0, altar.getProgress());
		Host.tick(40);
		Host.level.dayTime = 1000;
		PriceTickerBlockEntity ticker = place("eos:price_ticker", POS.m_121945_(Direction.EAST));
		ticker.setTrackedItem(WHEAT);
		// A neighbouring ticker tracking wheat with floor 100 powers the altar, so no wheat sells
		// in 60 ticks.
		ticker.setPriceFloor(100);
		Host.tick(60);
		assertEquals("1 minecraft:wheat", contents(in));
		Host.remove(POS.m_121945_(Direction.EAST));
		// Emerald is currency, diamond has no model after this reload, and carrot's 0.5 is under
		// one coin, so none of them sell.
		for (String id : List.of("emerald", "diamond", "carrot")) {
			in.extractItem(0, 64, false);
			in.insertItem(0, stack(id, 1), false);
			Host.tick(40);
			assertEquals("1 minecraft:" + id, contents(in));
		}
		assertEquals("", contents(altar.getOutputHandler()));
		// The nether level is entered at the same spot, and an altar there leaves its wheat
		// untouched.
		Host.enter(Host.newLevel(ResourceKey.create("dimension", new ResourceLocation("the_nether")), new CompoundTag()), 0.5, 64, 2.5);
		AltarBlockEntity nether = place("eos:altar", POS);
		nether.getInputHandler().insertItem(0, stack("wheat", 1), false);
		Host.tick(40);
		assertEquals("1 minecraft:wheat", contents(nether.getInputHandler()));
	}
}
