// Stand-in host's example: boots the mod as Forge would, makes one altar sale and runs /checkprice. Not part of the mod.
package standin;

import java.nio.file.Path;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public final class Example {
	/** The optional argument is a data pack folder, read after the mod's own data. */
	public static void main(String[] args) throws Exception {
		Host.boot();
		if (args.length > 0) Host.reload(Path.of(args[0]));
		System.out.println("Blocks: " + eos(ForgeRegistries.BLOCKS.getKeys()) + "\nItems: " + eos(ForgeRegistries.ITEMS.getKeys())
				+ "\nBlock entity types: " + eos(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()) + "\nMenus: " + eos(ForgeRegistries.MENU_TYPES.getKeys()));

		Host.newWorld();
		BlockPos pos = new BlockPos(0, 64, 0);
		Host.player.inventory.setItem(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("eos:altar"))));
		Host.place(pos);
		Item wheat = ForgeRegistries.ITEMS.getValue(new ResourceLocation("wheat"));
		Host.player.inventory.setItem(9, new ItemStack(wheat, 3));
		Host.use(pos);
		Host.shiftClick(10);
		Host.tick(40);
		IItemHandler output = Host.level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).<IItemHandler>cast().resolve().orElseThrow();
		StringBuilder coins = new StringBuilder();
		for (int i = 0; i < output.getSlots(); i++) if (!output.getStackInSlot(i).m_41619_()) coins.append(output.getStackInSlot(i)).append("; ");
		System.out.println("Sold 1 wheat at the altar; its output holds: " + coins + "dropped: " + Host.level.drops);

		Host.player.inventory.setItem(0, new ItemStack(wheat));
		System.out.println("/checkprice with wheat in hand: " + Host.command("checkprice"));
	}

	private static String eos(Iterable<ResourceLocation> ids) {
		StringBuilder out = new StringBuilder();
		for (ResourceLocation id : ids) if (id.namespace().equals("eos")) out.append(id).append(' ');
		return out.toString().trim();
	}
}
