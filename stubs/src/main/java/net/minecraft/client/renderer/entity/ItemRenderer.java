// Stand-in for Minecraft's ItemRenderer: records each renderStatic call, and gives each item a model whose sprite is a
// cell of a 16 by 16 atlas.
package net.minecraft.client.renderer.entity;

import java.util.*;
import org.joml.Matrix4f;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	public record Call(ItemStack stack, ItemDisplayContext context, Matrix4f pose) {}

	public final List<Call> calls = new ArrayList<>();

	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
			MultiBufferSource buffers, Level level, int seed) {
		calls.add(new Call(stack.m_41777_(), context, new Matrix4f(pose.m_85850_().m_252922_())));
	}

	public BakedModel m_174264_(ItemStack stack, Level level, Entity entity, int seed) {
		// Picks the cell from a hash of the item's string form. Minecraft looks up the item's
		// baked model.
		int cell = Math.floorMod(stack.m_41720_().toString().hashCode(), 256);
		float u = cell % 16 / 16f, v = cell / 16 / 16f;
		return new BakedModel(new TextureAtlasSprite(u, u + 1 / 16f, v, v + 1 / 16f));
	}
}
