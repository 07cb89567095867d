// Stand-in for Minecraft's BakedModel: only its particle sprite.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record BakedModel(TextureAtlasSprite m_6160_) {}
