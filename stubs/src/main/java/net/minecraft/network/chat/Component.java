// Stand-in for Minecraft's Component: literal or translatable text with a style and appended parts. A translatable
// key is read from the assets/<namespace>/lang/en_us.json files on the classpath, as the game's language does.
package net.minecraft.network.chat;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.JsonParser;
import net.minecraft.ChatFormatting;

public class Component {
	private static final Map<String, String> LANGUAGE = new ConcurrentHashMap<>();
	private static final Set<String> LOADED = new HashSet<>();
	private final String text;
	private final boolean translatable;
	private final List<Component> siblings = new ArrayList<>();
	public ChatFormatting style;

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component m_237113_(String text) { return new Component(text, false); }

	public static Component m_237115_(String key) { return new Component(key, true); }

	/**
	 * Keeps only the last format. Minecraft's version adds each format to the style.
	 */
	public Component m_130940_(ChatFormatting style) { this.style = style; return this; }

	public Component m_7220_(Component sibling) { siblings.add(sibling); return this; }

	public String getString() {
		StringBuilder out = new StringBuilder(translatable ? translate(text) : text);
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	private static synchronized String translate(String key) {
		String[] parts = key.split("\\.");
		// Only the key's second dot-separated part chooses which lang files load.
		if (parts.length > 1 && LOADED.add(parts[1])) {
			try {
				for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("assets/" + parts[1] + "/lang/en_us.json")))
					try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
					}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return LANGUAGE.getOrDefault(key, key);
	}
}
