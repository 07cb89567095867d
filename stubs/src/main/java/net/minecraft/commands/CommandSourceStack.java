// Stand-in for Minecraft's CommandSourceStack: who runs a command, and the messages sent back to them.
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final Entity entity;
	private final int permission;
	public final List<Component> messages = new ArrayList<>();

	public CommandSourceStack(Entity entity, int permission) {
		this.entity = entity;
		this.permission = permission;
	}

	public boolean m_6761_(int level) { return permission >= level; }

	public Entity m_81373_() { return entity; }

	/**
	 * The broadcast flag is ignored. Minecraft's version also tells operators when it is set.
	 */
	public void m_288197_(Supplier<Component> message, boolean broadcast) { messages.add(message.get()); }

	public void m_81352_(Component message) { messages.add(message); }
}
