// Stand-in for Forge's LazyOptional: a supplier that can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
	private final Supplier<T> supplier;
	private boolean valid = true;

	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	public void invalidate() { valid = false; }

	/**
	 * The supplier runs on every resolve; Forge's LazyOptional runs it once and caches.
	 */
	public Optional<T> resolve() { return valid && supplier != null ? Optional.of(supplier.get()) : Optional.empty(); }
}
