// Stand-in for Minecraft's FriendlyByteBuf, over a netty ByteBuf.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
	private final ByteBuf buf;

	public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }

	public void writeInt(int v) { buf.writeInt(v); }

	public int readInt() { return buf.readInt(); }

	public void writeBoolean(boolean v) { buf.writeBoolean(v); }

	public boolean readBoolean() { return buf.readBoolean(); }

	public void m_130130_(int v) {
		while ((v & ~0x7F) != 0) {
			buf.writeByte(v & 0x7F | 0x80);
			v >>>= 7;
		}
		buf.writeByte(v);
	}

	public int m_130242_() {
		int v = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buf.readByte();
			v |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return v;
			if (shift >= 28) throw new IllegalStateException("VarInt too big");
		}
	}

	/**
	 * Writes three ints. Minecraft's version packs the position into one long.
	 */
	public void m_130064_(BlockPos pos) { buf.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z()); }

	public BlockPos m_130135_() { return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()); }

	public void m_130085_(ResourceLocation id) {
		byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		buf.writeBytes(bytes);
	}

	public ResourceLocation m_130281_() {
		// No length limit is checked. Minecraft's version refuses more than 32767 characters.
		byte[] bytes = new byte[m_130242_()];
		buf.readBytes(bytes);
		return new ResourceLocation(new String(bytes, StandardCharsets.UTF_8));
	}
}
