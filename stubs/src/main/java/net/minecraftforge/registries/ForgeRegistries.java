// Stand-in for Forge's registries, with air and a few vanilla items registered at bootstrap.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>();
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>();
	public static final Block AIR_BLOCK = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Item AIR = new Item(new Item.Properties());

	static {
		BLOCKS.register(new ResourceLocation("air"), AIR_BLOCK);
		ITEMS.register(new ResourceLocation("air"), AIR);
		// Only air and these plain items exist beforehand; every other vanilla entry is absent.
		for (String id : List.of("emerald", "gold_nugget", "gold_ingot", "diamond", "wheat", "carrot", "stick"))
			ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
	}
}
