// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;

import com.google.gson.*;

public class GsonHelper {
	public static JsonObject m_13918_(JsonElement element, String name) {
		if (element != null && element.isJsonObject()) return element.getAsJsonObject();
		// Shows the element itself. Minecraft names its type.
		throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + element);
	}
}
