// Stand-in for Minecraft's GuiGraphics: records each draw call as a line of text, so that a run can read what a screen drew.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> calls = new ArrayList<>();

	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		calls.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); }

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		calls.add("text " + text + " " + x + " " + y);
		return x + font.width(text);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
	}
}
