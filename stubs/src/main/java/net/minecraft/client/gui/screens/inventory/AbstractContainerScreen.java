// Stand-in for Minecraft's AbstractContainerScreen (and its Screen): sizing, drawing, and the key, char and mouse handlers.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T f_97732_;
	protected final Component f_96539_;
	protected final Component f_169604_ = Component.m_237115_("container.inventory");
	protected final Font f_96547_ = new Font();
	protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
	public int width, height;
	private final List<EditBox> widgets = new ArrayList<>();

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		this.f_97732_ = menu;
		this.f_96539_ = title;
	}

	public T getMenu() { return f_97732_; }

	public Component getTitle() { return f_96539_; }

	/** Sizes the screen to the window, as the game does when it opens it. */
	public void init(int width, int height) {
		this.width = width;
		this.height = height;
		widgets.clear();
		m_7856_();
	}

	protected void m_7856_() {
		f_97735_ = (width - f_97726_) / 2;
		f_97736_ = (height - f_97727_) / 2;
	}

	protected abstract void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY);

	/**
	 * Draws only the title, at 8, 6 of the screen itself. Minecraft's version also draws the
	 * inventory label, with both placed from the panel's corner.
	 */
	protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { g.m_280614_(f_96547_, f_96539_, 8, 6, 0x404040, false); }

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
		m_7286_(g, partialTicks, mouseX, mouseY);
		widgets.forEach(w -> w.render(g));
		for (Slot s : f_97732_.f_38839_)
			if (s.m_6657_()) g.calls.add("item " + s.m_7993_() + " " + (f_97735_ + s.x) + " " + (f_97736_ + s.y));
		m_280003_(g, mouseX, mouseY);
	}

	public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, width, height, 0xC0101010); }

	/** The hovered slot's item, as its tooltip. */
	protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
		for (Slot s : f_97732_.f_38839_) {
			int sx = f_97735_ + s.x, sy = f_97736_ + s.y;
			if (s.m_6657_() && mouseX >= sx && mouseX < sx + 16 && mouseY >= sy && mouseY < sy + 16)
				g.calls.add("tooltip " + s.m_7993_());
		}
	}

	protected <W extends EditBox> W m_142416_(W widget) { widgets.add(widget); return widget; }

	protected void m_264313_(EditBox widget) { widget.m_93692_(true); }

	/** Escape (256) closes the screen. */
	public boolean m_7933_(int key, int scancode, int modifiers) {
		// Only escape closes the screen here. Minecraft's container screen also closes on the
		// inventory key.
		if (key != 256) return false;
		m_7379_();
		return true;
	}

	public boolean m_5534_(char c, int modifiers) { return false; }

	public boolean m_7920_(int key, int scancode, int modifiers) { return false; }

	public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

	public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }

	public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

	/** Closes the screen and the server player's menu. */
	public void m_7379_() {
		Minecraft mc = Minecraft.m_91087_();
		mc.screen = null;
		if (mc.connection != null) mc.connection.player.containerMenu = null;
	}
}
