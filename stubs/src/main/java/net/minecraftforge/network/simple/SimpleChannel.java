// Stand-in for Forge's SimpleChannel: delivers in process, through the bytes each message encodes to.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
	private final Map<Integer, Message<?>> byId = new HashMap<>();
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();

	private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		void encode(Object msg, FriendlyByteBuf buf) { encoder.accept(type.cast(msg), buf); }

		void receive(FriendlyByteBuf buf, ServerPlayer sender) {
			M msg = decoder.apply(buf);
			NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
			handler.accept(msg, () -> ctx);
		}
	}

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		registerMessage(id, type, encoder, decoder, handler, Optional.empty());
	}

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
		// The direction is ignored; Forge drops a message arriving from the other direction.
		Message<M> message = new Message<>(id, type, encoder, decoder, handler);
		byId.put(id, message);
		byType.put(type, message);
	}

	/** From the client to its server player. */
	public <M> void sendToServer(M msg) { deliver(msg, Minecraft.m_91087_().connection.player); }

	/** From the server to the client at the other end of the connection. */
	public <M> void sendTo(M msg, Connection connection, NetworkDirection direction) { deliver(msg, null); }

	private void deliver(Object msg, ServerPlayer sender) {
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		Message<?> out = byType.get(msg.getClass());
		buf.m_130130_(out.id());
		out.encode(msg, buf);
		// Handled synchronously on the caller's thread; Forge handles the bytes on the receiver's
		// network thread.
		byId.get(buf.m_130242_()).receive(buf, sender);
	}
}
