package com.mirotor.eos;

import java.io.IOException;
import java.nio.file.*;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/**
 * Each test runs the mod as the stand-in host loads it, in a new overworld by day with one player
 * at (0.5, 64, 2.5), facing north.
 */
abstract class ModTest {
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static final ResourceLocation WHEAT = new ResourceLocation("wheat");

	@BeforeEach
	void start() throws Exception {
		Host.boot();
		Host.reload();
		Host.newWorld();
	}

	static ItemStack stack(String id, int count) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
	}

	/** Puts a stack in the player's inventory slot; slot 0 is the main hand. */
	static void give(int slot, String id, int count) {
		Host.player.inventory.setItem(slot, stack(id, count));
	}

	/** The player places the block at pos. */
	@SuppressWarnings("unchecked")
	static <T extends BlockEntity> T place(String block, BlockPos pos) {
		give(0, block, 1);
		Host.place(pos);
		return (T) Host.level.m_7702_(pos);
	}

	static IItemHandler side(BlockEntity be, Direction side) {
		return be.getCapability(ForgeCapabilities.ITEM_HANDLER, side).resolve().orElseThrow();
	}

	static String contents(IItemHandler handler) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < handler.getSlots(); i++)
			if (!handler.getStackInSlot(i).m_41619_()) out.add(handler.getStackInSlot(i).toString());
		return String.join(", ", out);
	}

	/** Reloads the data with a pack holding data/minecraft/economy/NAME.json for each name and JSON. */
	static void prices(String... nameAndJson) throws IOException {
		Path pack = Files.createTempDirectory("pack"), dir = pack.resolve("data/minecraft/economy");
		Files.createDirectories(dir);
		for (int i = 0; i < nameAndJson.length; i += 2)
			Files.writeString(dir.resolve(nameAndJson[i] + ".json"), nameAndJson[i + 1]);
		try {
			Host.reload(pack);
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
