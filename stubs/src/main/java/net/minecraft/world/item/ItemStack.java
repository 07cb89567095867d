// Stand-in for Minecraft's ItemStack: an item and a count, at most 64.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;

	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item m_41720_() { return m_41619_() ? ForgeRegistries.AIR : item; }

	public boolean m_41619_() { return item == null || item == ForgeRegistries.AIR || count <= 0; }

	public int m_41613_() { return m_41619_() ? 0 : count; }

	public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

	public void m_41774_(int n) { count -= n; }

	public void grow(int n) { count += n; }

	/**
	 * Fixed at 64 here, where Minecraft takes the item's own limit, such as 16 or 1.
	 */
	public int getMaxStackSize() { return 64; }

	public ItemStack copyWithCount(int n) { return new ItemStack(item, n); }

	/** Takes n off this stack into a new one. */
	public ItemStack split(int n) {
		ItemStack part = copyWithCount(Math.min(n, count));
		count -= part.count;
		return part;
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("id", String.valueOf(m_41720_()));
		// Count is saved as an int here, where Minecraft saves it as a byte.
		tag.m_128405_("Count", m_41613_());
		return tag;
	}

	public static ItemStack of(CompoundTag tag) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
		return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
	}

	@Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
