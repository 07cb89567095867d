// Stand-in for Forge's AddReloadListenerEvent: fired on each data reload.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

public class AddReloadListenerEvent {
	public final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();

	public void addListener(SimpleJsonResourceReloadListener listener) { listeners.add(listener); }
}
