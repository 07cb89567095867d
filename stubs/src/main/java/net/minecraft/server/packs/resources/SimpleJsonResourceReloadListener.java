// Stand-in for Minecraft's SimpleJsonResourceReloadListener: reads data/<namespace>/<directory>/**.json from every pack.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
	private final Gson gson;
	private final String directory;

	protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	protected abstract void m_5787_(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager manager, ProfilerFiller profiler);

	/** A later pack's file overrides an earlier one's; a file that is not JSON is reported and left out. */
	public void reload(ResourceManager manager) throws IOException {
		Map<ResourceLocation, JsonElement> jsonMap = new HashMap<>();
		for (Path pack : manager.packs()) {
			Path data = pack.resolve("data");
			if (!Files.isDirectory(data)) continue;
			try (Stream<Path> files = Files.walk(data)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String[] parts = data.relativize(file).toString().split("/", 3);
					if (parts.length < 3 || !parts[1].equals(directory) || !parts[2].endsWith(".json")) continue;
					ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - 5));
					try (Reader r = Files.newBufferedReader(file)) {
						jsonMap.put(id, gson.fromJson(r, JsonElement.class));
					} catch (RuntimeException e) {
						System.err.println("Couldn't parse data file " + id + " from " + file + ": " + e.getMessage());
					}
				}
			}
		}
		// The profiler is null here. Minecraft passes a real profiler.
		m_5787_(jsonMap, manager, null);
	}
}
