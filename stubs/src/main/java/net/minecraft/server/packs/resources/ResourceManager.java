// Stand-in for Minecraft's ResourceManager: the data packs' root folders, lowest priority first.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;
import java.util.List;

public record ResourceManager(List<Path> packs) {}
