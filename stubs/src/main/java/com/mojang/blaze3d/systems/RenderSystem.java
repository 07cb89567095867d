// Stand-in for Minecraft's RenderSystem: keeps the shader and the textures bound, for a run to read.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	public static Object shader;
	public static final ResourceLocation[] TEXTURES = new ResourceLocation[12];

	public static void setShader(Supplier<?> shader) { RenderSystem.shader = shader.get(); }

	public static void setShaderTexture(int unit, ResourceLocation texture) { TEXTURES[unit] = texture; }
}
