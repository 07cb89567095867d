/*
 * Draws the altar menu: a 176 by 166 background from the altar texture, then a progress arrow
 * copied from the texture area to the right of the background, whose width follows the menu's
 * scaled progress, then the title and inventory labels.
 */
package com.mirotor.eos.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AltarScreen extends AbstractContainerScreen<AltarMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("eos", "textures/gui/altar.png");

    public AltarScreen(AltarMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        graphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        // Render progress arrow
        int progress = f_97732_.getScaledProgress();
        // Copies from texture column 176 onward to offset (63, 34); the width is progress + 1, so
        // a scaled value of 0 shows a 1-pixel sliver and 24 shows 25 pixels.
        graphics.m_280218_(TEXTURE, f_97735_ + 63, f_97736_ + 34, 176, 0, progress + 1, 17);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, 8, 6, 0x404040, false);
        // The inventory label sits 94 pixels above the panel bottom, at y 72, just over the player
        // slots starting at y 84.
        graphics.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97727_ - 94, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        m_280072_(graphics, mouseX, mouseY);
    }
}
