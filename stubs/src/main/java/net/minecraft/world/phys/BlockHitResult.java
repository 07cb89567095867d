// Stand-in for Minecraft's BlockHitResult: the face that a use clicked.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;

public record BlockHitResult(Direction direction) {}
