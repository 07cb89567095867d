/*
 * Checks the price ticker: it faces the player who placed it, tracks an item set by use or packet,
 * and each 20 ticks prices that item, powering all sides with 15 when the price is below its
 * floor. A sneak-use screen edits the floor and sends it by packet; packets from players out of
 * reach change nothing; tracked item, floor and last price reach the client copy and survive
 * reload; the renderer draws the tracked item's sprite on the front face.
 */
package com.mirotor.eos;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.*;

import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

import com.mirotor.eos.blocks.*;
import com.mirotor.eos.gui.PriceTickerScreen;
import com.mirotor.eos.network.*;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import standin.Host;

class TickerTest extends ModTest {
	PriceTickerBlockEntity ticker;

	@BeforeEach
	void placeTicker() {
		ticker = place("eos:price_ticker", POS);
	}

	boolean powered() {
		BlockState s = Host.level.m_8055_(POS);
		// True only when the block gives strength 15 towards all six directions.
		return Arrays.stream(Direction.values()).allMatch(d -> s.m_60734_().m_6378_(s, Host.level, POS, d) == 15);
	}

	@Test
	void tickerFacesThePlayerTracksTheHeldItemAndSignalsBelowItsFloor() {
		BlockState s = Host.level.m_8055_(POS);
		// The player faces north, so the ticker is placed facing south, towards them.
		assertEquals(Direction.SOUTH, s.m_61143_(PriceTickerBlock.FACING));
		give(0, "wheat", 1);
		Host.use(POS);
		assertEquals(WHEAT, ticker.getTrackedItem());
		ticker.setPriceFloor(5);
		Host.tick(19);
		assertFalse(powered());
		// Wheat prices 4 at zero demand, below floor 5, and the 20th tick applies it.
		Host.tick(1);
		assertTrue(powered());
		assertTrue(Host.level.m_276867_(POS.m_121945_(Direction.UP)));
		// Using it with an empty hand clears the tracked item, and the next 20-tick update removes
		// the power.
		give(0, "air", 0);
		Host.use(POS);
		assertNull(ticker.getTrackedItem());
		Host.tick(20);
		assertFalse(powered());
		Host.player.sneaking = true;
		Host.use(POS);
		assertInstanceOf(PriceTickerScreen.class, Minecraft.m_91087_().screen);
		assertEquals("Price Ticker", Minecraft.m_91087_().screen.getTitle().getString());
		s = Host.level.m_8055_(POS);
		// Clockwise from south gives west, and mirroring left to right turns south to north.
		assertEquals(Direction.WEST, s.m_60734_().rotate(s, Host.level, POS, Rotation.CLOCKWISE_90).m_61143_(PriceTickerBlock.FACING));
		assertEquals(Direction.NORTH, s.m_60734_().m_6943_(s, Mirror.LEFT_RIGHT).m_61143_(PriceTickerBlock.FACING));
	}

	@Test
	void floorScreenTakesNineDigitsAndSendsOnEnterOrClickOutsideButNotOnEscape() {
		Host.player.sneaking = true;
		Host.use(POS);
		PriceTickerScreen screen = (PriceTickerScreen) Minecraft.m_91087_().screen;
		// Only digits are taken, so "1a-2" becomes 12, which Enter sends.
		for (char c : "1a-2".toCharArray()) screen.m_5534_(c, 0);
		screen.m_7933_(GLFW.GLFW_KEY_ENTER, 0, 0);
		assertEquals(12, ticker.getPriceFloor());
		// A click at (200, 115) is on the floor field, and two backspaces empty it.
		screen.m_6375_(200, 115, 0);
		screen.m_7933_(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
		screen.m_7933_(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
		// Of eleven digits only the first nine are kept, and a click outside the field at (10, 10)
		// sends 987654321.
		for (char c : "98765432101".toCharArray()) screen.m_5534_(c, 0);
		screen.m_6375_(10, 10, 0);
		assertEquals(987654321, ticker.getPriceFloor());
		screen.m_6375_(200, 115, 0);
		screen.m_7933_(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
		screen.m_5534_('7', 0);
		// Escape closes the screen without sending the edited floor.
		screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		assertNull(Minecraft.m_91087_().screen);
		assertEquals(987654321, ticker.getPriceFloor());
	}

	@Test
	void trackedItemPacketFromAPlayerWithinReachSetsOrClears() {
		NetworkHandler.CHANNEL.sendToServer(new SetTrackedItemPacket(POS, WHEAT));
		assertEquals(WHEAT, ticker.getTrackedItem());
		NetworkHandler.CHANNEL.sendToServer(new SetTrackedItemPacket(POS, null));
		assertNull(ticker.getTrackedItem());
	}

	@Test
	void packetsFromOutOfReachAreDroppedAndANegativeFloorBecomesZero() {
		NetworkHandler.CHANNEL.sendToServer(new SetPriceFloorPacket(POS, 7));
		// A floor of -5 is stored as 0.
		NetworkHandler.CHANNEL.sendToServer(new SetPriceFloorPacket(POS, -5));
		assertEquals(0, ticker.getPriceFloor());
		// At x 8.7 the player is about 8.45 blocks from the ticker's centre, and both packets are
		// dropped.
		Host.player.x = 8.7;
		NetworkHandler.CHANNEL.sendToServer(new SetPriceFloorPacket(POS, 7));
		NetworkHandler.CHANNEL.sendToServer(new SetTrackedItemPacket(POS, WHEAT));
		assertEquals(0, ticker.getPriceFloor());
		assertNull(ticker.getTrackedItem());
	}

	@Test
	void trackedItemFloorAndLastPriceReachTheClientAndSurviveSaveAndLoad() {
		NetworkHandler.CHANNEL.sendToServer(new SetTrackedItemPacket(POS, WHEAT));
		NetworkHandler.CHANNEL.sendToServer(new SetPriceFloorPacket(POS, 9));
		// After 20 ticks the client's copy shows the tracked item and floor.
		Host.tick(20);
		PriceTickerBlockEntity copy = (PriceTickerBlockEntity) Host.level.client.m_7702_(POS);
		assertEquals(List.of(WHEAT, 9), List.of(copy.getTrackedItem(), copy.getPriceFloor()));
		Host.saveAndLoad();
		PriceTickerBlockEntity loaded = (PriceTickerBlockEntity) Host.level.m_7702_(POS);
		assertNotSame(ticker, loaded);
		// The last price 4 is wheat's price at zero demand, and reload sends it to the client copy
		// again.
		assertEquals(List.of(WHEAT, 9, 4), List.of(loaded.getTrackedItem(), loaded.getPriceFloor(), loaded.getLastPrice()));
		copy = (PriceTickerBlockEntity) Host.level.client.m_7702_(POS);
		assertEquals(List.of(WHEAT, 9, 4), List.of(copy.getTrackedItem(), copy.getPriceFloor(), copy.getLastPrice()));
	}

	@Test
	void rendererDrawsTheTrackedSpriteOnTheFrontFace() {
		// With nothing tracked no buffer is used.
		assertTrue(Host.render(POS).buffers.isEmpty());
		NetworkHandler.CHANNEL.sendToServer(new SetTrackedItemPacket(POS, WHEAT));
		VertexConsumer quad = Host.render(POS).buffers.get(RenderType.m_110452_(InventoryMenu.f_39692_));
		TextureAtlasSprite sprite = Minecraft.m_91087_().m_91291_().m_174264_(stack("wheat", 1), null, null, 0).m_6160_();
		assertEquals(4, quad.vertices.size());
		float[] first = quad.vertices.get(0);
		// The quad lies at z 1.002, just past the south face the ticker looks out of, and starts
		// 0.1 in from its corner.
		assertArrayEquals(new float[] { 0.1f, 0.1f, 1.002f }, Arrays.copyOf(first, 3), 1e-5f);
		// The first vertex takes the sprite's m_118409_ and m_118412_ values as its u and v.
		assertEquals(List.of(sprite.m_118409_(), sprite.m_118412_()), List.of(first[7], first[8]));
		for (float[] v : quad.vertices) assertEquals(1.002f, v[2], 1e-5f);
	}

	@Test
	void tickerPriceIsTruncatedAndClampedSoAFloorOfZeroNeverPowers() throws IOException {
		prices("stick", "{\"slope\": 0, \"intercept\": -3.7}", "carrot", "{\"slope\": 0, \"intercept\": 12.7}");
		ticker.setTrackedItem(new ResourceLocation("stick"));
		Host.tick(20);
		// -3.7 truncates and clamps to 0, and 0 is never below a floor of 0, so the block stays
		// unpowered.
		assertEquals(0, ticker.getLastPrice());
		assertFalse(powered());
		ticker.setPriceFloor(1);
		Host.tick(20);
		assertTrue(powered());
		ticker.setTrackedItem(new ResourceLocation("carrot"));
		ticker.setPriceFloor(13);
		Host.tick(20);
		// 12.7 truncates to 12, below floor 13, so the block is powered.
		assertEquals(12, ticker.getLastPrice());
		assertTrue(powered());
		ticker.setTrackedItem(new ResourceLocation("emerald"));
		Host.tick(20);
		// Currency gives no new price: power goes off and the last price stays 12.
		assertFalse(powered());
		assertEquals(12, ticker.getLastPrice());
	}
}
