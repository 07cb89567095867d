// Stand-in for Minecraft's EditBox: a one-line text field with a filter, a maximum length, focus, cursor and selection.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox {
	private final Font font;
	private final int x, y, width, height;
	private String value = "";
	private Predicate<String> filter = s -> true;
	private int maxLength = 32, cursor, highlight;
	private boolean focused, canLoseFocus = true, editable = true;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void m_94153_(Predicate<String> filter) { this.filter = filter; }

	public void m_94199_(int maxLength) {
		this.maxLength = maxLength;
		if (value.length() > maxLength) m_94144_(value.substring(0, maxLength));
	}

	public void m_94144_(String text) {
		if (!filter.test(text)) return;
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		cursor = highlight = value.length();
	}

	public String m_94155_() { return value; }

	public void m_94190_(boolean canLoseFocus) { this.canLoseFocus = canLoseFocus; }

	public void m_94186_(boolean editable) { this.editable = editable; }

	public void m_93692_(boolean focused) { this.focused = focused; }

	public boolean m_93696_() { return focused; }

	/** Moves the cursor, and the selection's other end with it. */
	public void m_94196_(int pos) { cursor = highlight = Math.max(0, Math.min(value.length(), pos)); }

	public void m_94208_(int pos) { highlight = Math.max(0, Math.min(value.length(), pos)); }

	public boolean m_5953_(double mouseX, double mouseY) { return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height; }

	public boolean m_6375_(double mouseX, double mouseY, int button) {
		boolean over = m_5953_(mouseX, mouseY);
		if (canLoseFocus) focused = over;
		if (focused && over && button == 0) m_94196_((int) (mouseX - x - 4) / 6);
		return over;
	}

	public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }

	public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

	public boolean m_7920_(int key, int scancode, int modifiers) { return false; }

	/** Types the character over the selection, if the result passes the filter. */
	public boolean m_5534_(char c, int modifiers) {
		if (!focused || !editable || c < ' ' || c == 127) return false;
		insert(String.valueOf(c));
		return true;
	}

	/** Backspace (259) erases the selection, or the character before the cursor. */
	public boolean m_7933_(int key, int scancode, int modifiers) {
		// Only backspace is handled. Minecraft's EditBox also handles delete, the arrow, home and
		// end keys, and select-all, copy, cut and paste.
		if (!focused || key != 259) return false;
		if (editable) {
			if (cursor == highlight) highlight = Math.max(0, cursor - 1);
			insert("");
		}
		return true;
	}

	private void insert(String text) {
		int from = Math.min(cursor, highlight), to = Math.max(cursor, highlight);
		text = text.substring(0, Math.max(0, Math.min(text.length(), maxLength - value.length() + to - from)));
		String next = value.substring(0, from) + text + value.substring(to);
		if (filter.test(next)) {
			value = next;
			m_94196_(from + text.length());
		}
	}

	/**
	 * Draws only the text. Minecraft's EditBox also draws its border, background, cursor and
	 * selection.
	 */
	public void render(GuiGraphics g) { g.m_280056_(font, value, x + 4, y + 5, 0xE0E0E0, true); }
}
