// Stand-in for Forge's ForgeConfigSpec: values by dotted path, readable once the spec is loaded.
package net.minecraftforge.common;

import java.util.*;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
		values.forEach(v -> v.spec = this);
	}

	/** Loads the config file's values by path; a missing or invalid value, or an int out of range, takes its default. */
	public void load(Map<String, Object> file) {
		values.forEach(v -> v.load(file.get(v.path)));
		loaded = true;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public Builder push(String name) { path.add(name); return this; }

		public Builder pop() { path.remove(path.size() - 1); return this; }

		// The host writes no config file, so a comment has nowhere to go.
		public Builder comment(String comment) { return this; }

		public BooleanValue define(String name, boolean def) { return add(new BooleanValue(key(name), def)); }

		public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(key(name), def, min, max)); }

		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

		private String key(String name) { return String.join(".", path) + (path.isEmpty() ? "" : ".") + name; }

		private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
	}

	public abstract static class ConfigValue<T> {
		final String path;
		final T def;
		private T value;
		private ForgeConfigSpec spec;

		ConfigValue(String path, T def) { this.path = path; this.def = def; }

		public T get() {
			if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded");
			return value;
		}

		public void set(T value) { this.value = value; }

		void load(Object raw) { value = valid(raw) ? cast(raw) : def; }

		abstract boolean valid(Object raw);

		@SuppressWarnings("unchecked")
		private T cast(Object raw) { return (T) raw; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean def) { super(path, def); }

		boolean valid(Object raw) { return raw instanceof Boolean; }
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min, max;

		IntValue(String path, int def, int min, int max) { super(path, def); this.min = min; this.max = max; }

		boolean valid(Object raw) { return raw instanceof Integer i && i >= min && i <= max; }
	}
}
