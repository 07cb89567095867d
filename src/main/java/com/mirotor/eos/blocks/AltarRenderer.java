/*
 * Draws the altar's input item, if there is one, floating above the block. The pose moves to the
 * horizontal centre 0.8 blocks up, turns 90 degrees and shrinks to 80%, and the stack is then
 * rendered in the fixed display context.
 */
package com.mirotor.eos.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class AltarRenderer implements BlockEntityRenderer<AltarBlockEntity> {
    private final ItemRenderer itemRenderer;

    public AltarRenderer(BlockEntityRendererProvider.Context ctx) {
        // The context is unused; the client's shared item renderer is fetched once here.
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_6922_(AltarBlockEntity altar, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack stack = altar.getInputHandler().getStackInSlot(0);

        if (!stack.m_41619_()) {
            // Push and pop bracket the transforms so they do not carry into later renders.
            poseStack.m_85836_();
            poseStack.m_85837_(0.5, 0.8, 0.5); // slightly above altar
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
            poseStack.m_85841_(0.8f, 0.8f, 0.8f);

            itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay,
                    poseStack, buffer, altar.m_58904_(), 0);
            poseStack.m_85849_();
        }
    }
}
