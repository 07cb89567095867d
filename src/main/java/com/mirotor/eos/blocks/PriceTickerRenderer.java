/*
 * Draws the tracked item's sprite as a flat square on the ticker's front face, chosen from FACING.
 * Nothing is drawn when no item is tracked, when the id has no registered item, or when the item's
 * model gives no sprite.
 */
package com.mirotor.eos.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PriceTickerRenderer implements BlockEntityRenderer<PriceTickerBlockEntity> {
	public PriceTickerRenderer(BlockEntityRendererProvider.Context ctx) {
	}

	@Override
	public void m_6922_(PriceTickerBlockEntity be, float partialTicks, PoseStack pose, MultiBufferSource buffers,
			int packedLight, int packedOverlay) {
		var id = be.getTrackedItem();
		if (id == null)
			return;

		var item = ForgeRegistries.ITEMS.getValue(id);
		if (item == null)
			return;

		ItemStack stack = new ItemStack(item);
		BakedModel model = Minecraft.m_91087_().m_91291_().m_174264_(stack, be.m_58904_(), null, 0);
		TextureAtlasSprite sprite = model.m_6160_();
		if (sprite == null)
			return;

		// Draw the item's sprite as a flat quad on the block's front face
		Direction facing = be.m_58900_().m_61143_(PriceTickerBlock.FACING);
		pose.m_85836_();
		// Moves to the block centre, turns by the facing's angle, then pushes out 0.502, just past
		// the face at 0.5, so the square sits slightly in front of the surface instead of
		// overlapping it.
		pose.m_85837_(0.5, 0.5, 0.5);
		pose.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));
		pose.m_85837_(0, 0, 0.502);

		float s = 0.8f;
		// Scaling the unit square from -0.5 to 0.5 by 0.8 makes it 0.8 blocks wide, with a 0.1
		// margin on each side.
		pose.m_85841_(s, s, s);
		Matrix4f mat = pose.m_85850_().m_252922_();
		Matrix3f normal = pose.m_85850_().m_252943_();
		VertexConsumer vc = buffers.m_6299_(RenderType.m_110452_(InventoryMenu.f_39692_));

		// Vertices go bottom-left, bottom-right, top-right, top-left. The bottom ones take v1 and
		// the top ones v0 so the sprite stands upright, and all are white with no overlay and a
		// normal pointing out of the face.
		float u0 = sprite.m_118409_(), u1 = sprite.m_118410_(), v0 = sprite.m_118411_(), v1 = sprite.m_118412_();
		int r = 255, g = 255, b = 255, a = 255;
		vc.m_252986_(mat, -0.5f, -0.5f, 0).m_6122_(r, g, b, a).m_7421_(u0, v1).m_86008_(OverlayTexture.f_118083_)
				.m_85969_(packedLight).m_252939_(normal, 0, 0, 1).m_5752_();
		vc.m_252986_(mat, 0.5f, -0.5f, 0).m_6122_(r, g, b, a).m_7421_(u1, v1).m_86008_(OverlayTexture.f_118083_)
				.m_85969_(packedLight).m_252939_(normal, 0, 0, 1).m_5752_();
		vc.m_252986_(mat, 0.5f, 0.5f, 0).m_6122_(r, g, b, a).m_7421_(u1, v0).m_86008_(OverlayTexture.f_118083_)
				.m_85969_(packedLight).m_252939_(normal, 0, 0, 1).m_5752_();
		vc.m_252986_(mat, -0.5f, 0.5f, 0).m_6122_(r, g, b, a).m_7421_(u0, v0).m_86008_(OverlayTexture.f_118083_)
				.m_85969_(packedLight).m_252939_(normal, 0, 0, 1).m_5752_();

		pose.m_85849_();
	}

	@Override
	public boolean m_5932_(PriceTickerBlockEntity be) {
		return false;
	}
}
