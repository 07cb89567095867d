// Stand-in for Minecraft's TextureAtlasSprite: its UVs on the atlas (u0, u1, v0, v1).
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(float m_118409_, float m_118410_, float m_118411_, float m_118412_) {}
