/*
 * Edits a price ticker's floor through one numeric text box, prefilled from the client's copy of
 * the block entity. Enter, or a click outside the box, parses the text, clamps it at zero, sends
 * it to the server in a SetPriceFloorPacket and drops focus, while Escape closes the screen
 * directly. Key, character and mouse events reach the box first and fall back to the default
 * screen handling.
 */
package com.mirotor.eos.gui;

import com.mirotor.eos.blocks.PriceTickerBlockEntity;
import com.mirotor.eos.network.NetworkHandler;
import com.mirotor.eos.network.SetPriceFloorPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import org.lwjgl.glfw.GLFW;

public class PriceTickerScreen extends AbstractContainerScreen<PriceTickerMenu> {
    private EditBox floorBox;

    public PriceTickerScreen(PriceTickerMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 160;
        this.f_97727_ = 70;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int bx = f_97735_ + 8;
        int by = f_97736_ + 24;
        floorBox = new EditBox(f_96547_, bx, by, 136, 18, Component.m_237113_(""));
        // Only up to nine digits pass, so any accepted text fits in an int (at most 999,999,999)
        // and no sign can be typed.
        floorBox.m_94153_(s -> s.matches("\\d{0,9}"));
        floorBox.m_94199_(9);
        // Falls back to "0" when no ticker block entity is found at the menu's position.
        floorBox.m_94144_(getServerFloor());

        // make it obviously focusable and selectable
        floorBox.m_94190_(true);
        floorBox.m_94186_(true);
        this.m_142416_(floorBox);
        this.m_264313_(floorBox);
        floorBox.m_93692_(true);
        floorBox.m_94196_(floorBox.m_94155_().length());
        floorBox.m_94208_(0);
    }

    private String getServerFloor() {
        PriceTickerBlockEntity be = getBE();
        return be != null ? Integer.toString(be.getPriceFloor()) : "0";
    }

    private PriceTickerBlockEntity getBE() {
        ClientLevel lvl = Minecraft.m_91087_().f_91073_;
        // Returns the block entity only when the client level exists and holds a price ticker at
        // the menu's position; otherwise null.
        return (lvl != null && lvl.m_7702_(this.f_97732_.pos) instanceof PriceTickerBlockEntity be) ? be : null;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partial);
        this.m_280072_(g, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        // Fills the panel with translucent black (alpha 0xD0) instead of a texture.
        g.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xD0000000);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280056_(f_96547_, "Price Floor", 8, 8, 0xFFFFFF, false);
    }

    private void commitFloorAndDefocus() {
        int val;
        // The filter already blocks non-digits; the catch turns text parseInt rejects, such as an
        // empty box, into 0, so a packet is always sent.
        try { val = Math.max(0, Integer.parseInt(floorBox.m_94155_().trim())); }
        catch (NumberFormatException nfe) { val = 0; }
        NetworkHandler.CHANNEL.sendToServer(new SetPriceFloorPacket(this.f_97732_.pos, val));
        floorBox.m_93692_(false);
    }

    @Override
    public boolean m_7933_(int key, int scancode, int mods) {
        // Escape is checked before the box so it closes the screen even while the box has focus.
        if (key == GLFW.GLFW_KEY_ESCAPE) { m_7379_(); return true; }
        // Enter commits and is consumed, so it never reaches the box or default handling.
        if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) {
            commitFloorAndDefocus(); return true;
        }
        // Other keys go to the box only while it is focused; ones it doesn't handle fall through.
        if (floorBox.m_93696_() && floorBox.m_7933_(key, scancode, mods)) return true;
        return super.m_7933_(key, scancode, mods);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (floorBox.m_93696_() && floorBox.m_5534_(codePoint, modifiers)) return true;
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7920_(int key, int scancode, int mods) {
        if (floorBox.m_93696_() && floorBox.m_7920_(key, scancode, mods)) return true;
        return super.m_7920_(key, scancode, mods);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A click inside the box focuses it and passes the click on; any other click commits the
        // floor and is consumed, never reaching default handling.
        if (floorBox.m_5953_(mouseX, mouseY)) {
            floorBox.m_93692_(true); // ensure focus
            floorBox.m_94190_(true);
            return floorBox.m_6375_(mouseX, mouseY, button);
        }
        commitFloorAndDefocus(); // clicking elsewhere = submit + unfocus
        return true;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Release and scroll events go to the box first regardless of focus.
        if (floorBox.m_6348_(mouseX, mouseY, button)) return true;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (floorBox.m_6050_(mouseX, mouseY, delta)) return true;
        return super.m_6050_(mouseX, mouseY, delta);
    }
}
